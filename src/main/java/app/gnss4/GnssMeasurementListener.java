/*
 * Callback for batches of raw GNSS measurements delivered with their clock, plus integer status
 * changes.
 */
package app.gnss4;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;

import java.util.List;

public interface GnssMeasurementListener {
    void onMeasurements(List<AmapGnssMeasurement> list, AmapGnssClock amapGnssClock);

    void onStatusChanged(int i);
}
