/*
 * GPS status listener whose every callback is empty. Registering it is how SatelliteTracker
 * switches status listening on and off, while IodDiscern2 reads satellites from the controller
 * itself.
 */
package app.iod;

import app.gnss4.GpsStatusListener;

import com.amap.location.support.bean.gnss.AmapSatellite;

import java.util.List;

public final class SatelliteStatusListener implements GpsStatusListener {
   @Override
   public final void onStatusChanged(int type) {
   }

   @Override
   public final void onSatellites(int satellitesInFix, float usedCn0, List<AmapSatellite> satellites) {
   }

   @Override
   public final void onStarted() {
   }

   @Override
   public final void onStopped() {
   }
}
