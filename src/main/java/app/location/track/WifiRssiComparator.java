package app.location.track;

import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.Comparator;

/**
 * Sorts wifi entries strongest first: rssi -40 against -70 gives -30, so -40 sorts ahead.
 */
public final class WifiRssiComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ((AmapWifi) o2).rssi - ((AmapWifi) o1).rssi;
    }
}
