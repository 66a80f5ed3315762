// Stand-in for the ad SDK's Wi-Fi state of a reserved download.
package zh;

public class WifiStatus {
    public final boolean wifiConnected;

    public WifiStatus(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }
}
