/*
 * Holds the latest scan results; the lists are final, so they are updated in place rather than
 * replaced.
 */
package app.location.track;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;

public final class ScanData {
    public final ArrayList cellList = new ArrayList();
    public final ArrayList<AmapWifi> wifiList = new ArrayList<>();
    public AmapLocation location = null;
}
