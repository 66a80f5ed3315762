/*
 * Holds a single listener interface that is told of network type changes as an int.
 */
package app.util3;

public final class NetworkMonitor {

    public interface NetworkTypeListener {
        void onNetworkTypeChanged(int networkType);
    }
}
