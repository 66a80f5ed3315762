package app.gif;

import androidx.annotation.ColorInt;

/**
 * One image of a GIF as the header parser reads it: its rectangle, disposal, delay, transparency
 * and where its image data starts in the buffer.
 */
public final class GifFrame {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlace;
    public boolean transparencyFlag;
    public int disposalMethod;
    public int transparentColorIndex;
    // Delay in milliseconds.
    public int delayTime;
    public int bufferPosition;
    @ColorInt
    public int[] localColorTable;
}
