/*
 * Forwards a cache payload, tagged with dispatch code 2 and the caller's type, to the static
 * listener while holding cacheLock's read lock. Any code taking the write lock waits until the
 * dispatch returns, and with no listener the payload is dropped.
 */
package location.cache;

import listener.CloseClickListenerHolder;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CacheWriter {
    public static CloseClickListenerHolder listener = null;
    public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

    public static void writeCache(int type, byte[] data) {
        ReentrantReadWriteLock lock = cacheLock;
        // Empty payloads and payloads of 400000 bytes or more are dropped
        if (data == null || data.length == 0 || data.length >= 400000) {
            return;
        }
        try {
            lock.readLock().lock();
            if (listener != null) {
                listener.dispatch(2, type, data);
            }
        } finally {
            lock.readLock().unlock();
        }
    }
}
