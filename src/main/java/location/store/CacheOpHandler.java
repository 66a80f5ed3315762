/*
 * Routes scheduler messages to a LocationCache: 1 adds the CacheItem passed in obj, while 2 (the
 * delayed flush) and 3 (the flush on close) write the pending items. Any exception, including a
 * failed cast, is swallowed.
 */
package location.store;

import app.task.Callback;

public final class CacheOpHandler implements Callback {

    public final LocationCache cache;

    public CacheOpHandler(LocationCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onEvent(int what, int arg1, int arg2, Object obj) {
        try {
            LocationCache cache = this.cache;
            if (what == 1) {
                cache.add((LocationCache.CacheItem) obj);
            } else if (what == 2 || what == 3) {
                cache.flush();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
