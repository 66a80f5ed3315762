/*
 * Holds one upload batch: its items, a count, and a last time that starts at -1.
 */
package upload;

import java.util.ArrayList;

public final class UploadBatch {

    public final ArrayList items = new ArrayList<>();

    public int count;

    public long lastTime = -1;
}
