/*
 * Lazily created shared holder of a request list and count, built once through double-checked
 * locking on the class with a volatile instance field.
 */
package loc.engine;

import java.util.ArrayList;

public final class PendingRequests {
    public static volatile PendingRequests instance;
    public int requestCount = 0;
    public final ArrayList requests = new ArrayList();

    public static PendingRequests getInstance() {
        if (instance == null) {
            synchronized (PendingRequests.class) {
                if (instance == null) {
                    instance = new PendingRequests();
                }
            }
        }
        return instance;
    }
}
