/*
 * Holds up to three elements in a reused array whose slots are overwritten in a loop. index marks
 * the last written slot and startIndex the first. get maps a logical position onto the array, and
 * size derives the count from the two markers.
 */
package collections;

import androidx.core.graphics.b;

import java.util.Arrays;

/**
 * <p>固定容量为3的栈对象</p>
 * <p>Fixed length, loop cover</p>
 */
public final class FixedLengthStack<E> {

    private static final int MAX_LENGTH = 3;

    public int index = -1;
    public int startIndex = START_INDEX;
    public E[] data = (E[]) new Object[MAX_LENGTH];
    private static final int START_INDEX = -1;

    public final E get(int index) {
        if (index < MAX_LENGTH) {
            E[] data = this.data;
            // When the ring has wrapped and index is not the last slot, reading starts just after
            // index. For example, with index 0, get(0) reads slot 1, get(1) reads slot 2, and
            // get(2) gives shifted 3, so it wraps to 2 - 2 = slot 0.
            if (startIndex != 0 && this.index != MAX_LENGTH - 1) {
                int blockLength = MAX_LENGTH - (this.index + 1);
                int shifted = MAX_LENGTH - blockLength + index;
                if (shifted < MAX_LENGTH) {
                    index = shifted;
                } else {
                    index = index - blockLength;
                }
            }
            return data[index];
        } else {
            throw new IllegalArgumentException("max is--" + MAX_LENGTH + "--index is-->" + this.index);
        }
    }

    public final int size() {
        // START_INDEX (-1) in startIndex means nothing has been stored yet.
        if (startIndex == START_INDEX) {
            return 0;
        }
        if (startIndex == 0) {
            return index + 1;
        }
        if (startIndex - 1 == index) {
            return 3;
        }
        if (index > startIndex) {
            return index - startIndex + 1;
        }
        if (index == startIndex) {
            return 1;
        }
        // Wrapped case: startIndex 2 and index 0 give 3 - 2 + (0 + 1) = 2.
        return MAX_LENGTH - startIndex + (index + 1);
    }

    public final String toString() {
        return b.c(new StringBuilder("FixedLengthStack{mData=").append(Arrays.toString(data))
                .append("--Size-->").append(size())
                .append("--mIndex-->").append(index)
                .append("--mStartIndex-->"), startIndex, '}');
    }
}
