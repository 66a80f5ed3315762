/*
 * Callback for engine start and stop, satellite lists, and integer status codes.
 */
package app.gnss4;

import com.amap.location.support.bean.gnss.AmapSatellite;

import java.util.List;

public interface GpsStatusListener {
    void onStarted();

    void onStopped();

    void onSatellites(int i, float f, List<AmapSatellite> list);

    void onStatusChanged(int i);
}
