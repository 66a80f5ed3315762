// Stand-in for the ad SDK's reserve-Wi-Fi download helper: no ad download is ever reserved, so every request reports no Wi-Fi.
package mh.download;

import com.ss.android.socialbase.downloader.l.qp;

import zh.WifiStatus;

public final class ReserveWifiHelper {
    public static final ReserveWifiHelper instance = new ReserveWifiHelper();

    private ReserveWifiHelper() {
    }

    public WifiStatus getWifiStatus(qp downloadRequest) {
        return new WifiStatus(false);
    }
}
