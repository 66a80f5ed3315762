/*
 * Mutable result object that a GIF parser fills in: screen size, global palette and background
 * color, parse status, and the list of frames with their count.
 */
package app.gif;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class GifHeader {
    public GifFrame currentFrame;
    // 0 means no error, 1 a format error
    public int status = 0;

    @ColorInt public int backgroundColor;
    public int backgroundColorIndex;
    @ColorInt
    public int[] globalColorTable = null;
    public int globalColorTableSize;
    public int frameCount = 0;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;

    public final ArrayList frames = new ArrayList();
}
