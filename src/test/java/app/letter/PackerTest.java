/*
 * Checks how Packer.pack frames byte slices, with five ASCII digits of length before each slice,
 * and that it returns null for no slices or a null slice.
 */
package app.letter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: a failed pack is logged through android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class PackerTest {

    @Test
    public void eachSliceIsPrecededByItsLengthInFiveDigits() {
        // Two bytes get the prefix "00002", and the empty slice still gets "00000" with nothing
        // after it.
        byte[] packed = Packer.pack(new byte[] {7, 8}, new byte[0]);
        assertArrayEquals(new byte[] {'0', '0', '0', '0', '2', 7, 8, '0', '0', '0', '0', '0'}, packed);
    }

    @Test
    public void noSlicesOrANullSliceGiveNull() {
        assertNull(Packer.pack());
        assertNull(Packer.pack(new byte[] {1}, null));
    }
}
