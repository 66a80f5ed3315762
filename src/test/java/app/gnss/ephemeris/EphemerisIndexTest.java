/*
 * Places a file under EphemerisManager.ephemerisDir and exercises the static verifyFileChecksum
 * and EphemerisIndexListener.onText. onText reads a "name;hash" line and sets currentVersion and
 * currentPath when the file's MD5 matches the listed hash.
 */
package app.gnss.ephemeris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ephemeris index "version;hash": a file already on disk is published only when its hash matches. */
@RunWith(RobolectricTestRunner.class)
public class EphemerisIndexTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Lowercase hex with two digits per byte, so the 16-byte MD5 digest becomes a 32-character
     * string to compare with the index.
     */
    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte v : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", v));
        return sb.toString();
    }

    @Test
    public void fileOnDiskIsPublishedOnlyWithMatchingHash() throws Exception {
        cn.hutool.core.lang.b.h = tmp.getRoot().getPath();
        EphemerisManager manager = new EphemerisManager();
        File file = new File(manager.ephemerisDir, "brdc0010.rnx");
        file.getParentFile().mkdirs();
        byte[] content = "ephemeris data".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), content);

        // A hash of other content returns false and leaves currentVersion null, so nothing is
        // published.
        assertFalse(EphemerisManager.verifyFileChecksum(manager, file.getPath(), md5("other".getBytes(StandardCharsets.UTF_8))));
        assertNull(manager.currentVersion);

        // The line names the file and gives the hash of its actual content. The trailing newline
        // is part of the text handed to onText.
        new EphemerisIndexListener(manager).onText(1, "brdc0010.rnx;" + md5(content) + "\n");
        assertEquals("brdc0010.rnx", manager.currentVersion);
        assertEquals(file.getPath(), manager.currentPath);
    }
}
