/*
 * Walks a GIF byte buffer block by block to fill a GifHeader with screen size, palettes and
 * per-frame metadata, without decoding pixel data. Callers set header and buffer first and then
 * call parseHeader2, which reads the signature and screen descriptor and then loops over
 * extension, image and trailer blocks. The small readers share the buffer position. On underflow
 * they set header.status to 1 and return zeros, so parsing carries on until the loop checks
 * hasError. Image data is skipped, and each frame only records where its data starts in the
 * buffer.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    public GifHeader header;

    /**
     * Holds one data sub-block; GIF sub-blocks are at most 255 bytes long, so 256 bytes is enough.
     */
    public final byte[] block = new byte[256];

    /**
     * Length of the sub-block last read by readBlock; 0 marks the block terminator.
     */
    public int blockSize = 0;
    public ByteBuffer buffer;

    public GifHeaderParser() {}

    public final boolean hasError() {
        return header.status != 0;
    }

    /**
     * Returns the next byte as 0..255. On underflow it sets the format-error status and returns 0
     * instead of throwing, so callers must check hasError.
     */
    public final int readByte() {
        int curByte = 0;
        try {
            curByte = buffer.get() & 0xFF;
        } catch (Exception e) {
            header.status = 1;
        }
        return curByte;
    }

    /**
     * Reads a length byte, then that many bytes into block. A single bulk get normally fills it,
     * so the loop runs once. A length of 0 reads nothing and leaves blockSize at 0.
     */
    public final void readBlock() {
        blockSize = readByte();
        if (blockSize > 0) {
            int n = 0;
            int count = 0;
            try {
                while (n < blockSize) {
                    count = blockSize - n;
                    buffer.get(block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", Log.DEBUG);
                header.status = 1;
            }
        }
    }

    /**
     * Reads ncolors RGB triples and packs each into an opaque ARGB int, e.g. bytes 0x10, 0x20,
     * 0x30 become 0xFF102030. The array is always 256 long, so any 8-bit index stays in range, and
     * unused entries are 0. Returns null on underflow, with status set.
     */
    @Nullable
    public final int[] readColorTable(int ncolors) {
        byte[] bytes = new byte[3 * ncolors];
        int[] colorTable = null;
        try {
            buffer.get(bytes);

            colorTable = new int[256];
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = bytes[j++] & 0xFF;
                int g = bytes[j++] & 0xFF;
                int b = bytes[j++] & 0xFF;
                colorTable[i++] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable("GifHeaderParser", Log.DEBUG);
            header.status = 1;
        }
        return colorTable;
    }

    /**
     * Reads two bytes in the buffer's current byte order as a signed short widened to int.
     */
    public final int readShort() {
        return buffer.getShort();
    }

    /**
     * Skips a chain of sub-blocks: each length byte moves the position forward, clamped at the
     * limit, until a zero length. On underflow readByte returns 0, which also ends the loop.
     */
    public final void skipBlock() {
        int blockSize;
        do {
            blockSize = readByte();
            int n = Math.min(buffer.position() + blockSize, buffer.limit());
            ((Buffer) buffer).position(n);
        } while (blockSize > 0);
    }

    /**
     * Requires buffer and header to be set, and returns the existing header unchanged if it
     * already holds an error. The header is returned even when parsing failed, so callers check
     * status.
     */
    @NonNull
    public final GifHeader parseHeader2() {
        if (buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (hasError()) {
            return header;
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Only the first three signature bytes are checked; the version bytes are read and
        // ignored.
        for (int i = 0; i < 6; ++i) {
            stringBuilder.append((char) readByte());
        }

        if (!stringBuilder.toString().startsWith("GIF")) {
            header.status = 1;
        } else {
            header.width = readShort();
            header.height = readShort();
            int packed = readByte();
            header.hasGlobalColorTable = (packed & 0x80) != 0;
            // The table size is 2^(low three bits + 1): bits 0 give 2 entries and bits 7 give 256.
            double power = (packed & 0x07) + 1;
            header.globalColorTableSize = (int) Math.pow(2.0, power);
            header.backgroundColorIndex = readByte(); // background color index.
            // Skips the pixel aspect ratio byte.
            readByte();
            if (header.hasGlobalColorTable && !hasError()) {
                header.globalColorTable = readColorTable(header.globalColorTableSize);
                if (header.globalColorTable != null) {
                    // The background color is only resolved when a global table was read
                    // successfully.
                    header.backgroundColor = header.globalColorTable[header.backgroundColorIndex];
                }
            }
        }
        if (!hasError()) {
            boolean done = false;
            while (!done
                    && !hasError()
                    && header.frameCount <= Integer.MAX_VALUE) {
                // A 0 returned from an exhausted buffer falls into the default case and ends the
                // loop with an error.
                int code = readByte();
                switch (code) {
                    case 0x21: // extension introducer
                        code = readByte();
                        switch (code) {
                            case 0xF9: // graphic control extension
                                header.currentFrame = new GifFrame();
                                // Skips the extension's block size byte.
                                readByte();
                                int packed = readByte();
                                // The disposal method sits in bits 2-4; 0 (unspecified) is treated
                                // as 1.
                                header.currentFrame.disposalMethod = (packed & 0x1C) >> 2;
                                if (header.currentFrame.disposalMethod == 0) {
                                    header.currentFrame.disposalMethod = 1;
                                }
                                header.currentFrame.transparencyFlag = (packed & 1) != 0;
                                int delayInHundredthsOfASecond = readShort();
                                // Delays below 2 hundredths become 10, and the value is then
                                // stored in milliseconds, so 0 gives 100 ms and 5 gives 50 ms.
                                if (delayInHundredthsOfASecond < 2) {
                                    delayInHundredthsOfASecond = 10;
                                }
                                header.currentFrame.delayTime = delayInHundredthsOfASecond * 10;
                                header.currentFrame.transparentColorIndex = readByte();
                                // Consumes the extension's zero terminator.
                                readByte();
                                break;
                            case 0xFF: // application extension
                                // The first sub-block carries the 11-byte application identifier.
                                readBlock();
                                StringBuilder app = new StringBuilder();

                                for (int i = 0; i < 11; ++i) {
                                    app.append((char) block[i]);
                                }

                                if (app.toString().equals("NETSCAPE2.0")) {
                                    // Reads the remaining sub-blocks until the zero-length
                                    // terminator or an error.
                                    do {
                                        readBlock();
                                        if (block[0] == 1) {
                                            byte loopCountLow = block[1];
                                            byte loopCountHigh = block[2];
                                        }
                                    } while (blockSize > 0 && !hasError());
                                } else skipBlock();
                                break;
                            default:
                                // Other extension types, such as comment or plain text, are
                                // skipped whole.
                                skipBlock();
                        }
                        break;
                    case 0x2C: // image separator
                        // A frame created by a preceding graphic control extension is reused, so
                        // its timing and transparency stay attached to this image.
                        if (header.currentFrame == null) header.currentFrame = new GifFrame();

                        header.currentFrame.left = readShort();
                        header.currentFrame.top = readShort();
                        header.currentFrame.width = readShort();
                        header.currentFrame.height = readShort();
                        int packed = readByte();
                        boolean isLocalColorTableFlag = (packed & 0x80) != 0;
                        double power = (packed & 0x07) + 1;
                        // The local table size uses the same 2^(bits + 1) rule as the global one.
                        int lctSize = (int) Math.pow(2.0, power);
                        header.currentFrame.interlace = (packed & 0x40) != 0;
                        if (isLocalColorTableFlag) {
                            header.currentFrame.localColorTable = readColorTable(lctSize);
                        } else header.currentFrame.localColorTable = null;
                        // Records where the LZW minimum code size byte starts, so a decoder can
                        // later return to this frame's image data.
                        header.currentFrame.bufferPosition = buffer.position();

                        readByte(); // Skip heads

                        skipBlock(); // Skip sub-blocks
                        // The frame is counted only if its data was skipped without underflow.
                        if (!hasError()) {
                            ++header.frameCount;
                            header.frames.add(header.currentFrame);
                        }
                        break;
                    case 0x3B: // trailer
                        done = true;
                        break;
                    // Any other introducer byte is a format error, which stops the loop.
                    default: header.status = 1;
                }
            }
            if (header.frameCount < 0) {
                header.status = 1;
            }
        }
        return header;
    }
}
