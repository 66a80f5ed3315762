/*
 * Receives GNSS measurement batches and status changes but ignores both. Registering it is how
 * GnssMeasurementTracker switches measurement listening on and off.
 */
package app.iod;

import app.gnss4.GnssMeasurementListener;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;

import java.util.List;

public final class IodMeasurementListener implements GnssMeasurementListener {
   @Override
   public final void onStatusChanged(int status) {
   }

   @Override
   public final void onMeasurements(List<AmapGnssMeasurement> measurements, AmapGnssClock clock) {
   }
}
