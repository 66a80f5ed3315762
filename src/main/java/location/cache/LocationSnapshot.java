/*
 * Holds one main fix and four separate JSON fix buffers, with no behavior of its own.
 */
package location.cache;

import app.trace.JsonBuffer;
import app.trace.LockedJson;

public final class LocationSnapshot {
    public LockedJson mainFix;
    public JsonBuffer gpsFix;
    public JsonBuffer networkFix;
    public JsonBuffer passiveFix;
    public JsonBuffer wifiFix;
}
