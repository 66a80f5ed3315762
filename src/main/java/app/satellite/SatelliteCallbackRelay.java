/*
 * Fans GNSS status notifications out to registered GpsStatusListener entries. It registers itself
 * with GnssService while at least one listener exists and unregisters when the last one leaves. It
 * keeps the latest satellite list and the time it arrived. Start, stop, status and satellite
 * notifications are tagged 1, 2, 3 and 4, the codes SatelliteEventDispatcher.onEvent switches on.
 */
package app.satellite;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.GpsStatusListener;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import com.amap.location.support.bean.gnss.AmapSatellite;

import java.util.List;

public final class SatelliteCallbackRelay extends ListenerRegistry implements GpsStatusListener {
   public List<AmapSatellite> satellites;
   public long lastFetchTime = 0L;

   @Override
   public final void onStatusChanged(int status) {
      this.dispatchEvent(3, status, 0, (Object) null);
   }

   @Override
   public final void onSatellites(int code, float value, List<AmapSatellite> satellites) {
      // Example of the scaling below: 37.25 travels as 3725 and returns as 37.25; digits past two
      // decimals are truncated.
      this.satellites = satellites;
      this.lastFetchTime = ServiceLocator.cipher.elapsedRealtime();
      // The float value travels as an int scaled by 100
      this.dispatchEvent(4, code, (int) (value * 100.0F), satellites);
   }

   @Override
   public final ListenerEntry createEntry(Object listener, TaskHandle handle) {
      GpsStatusListener statusListener = (GpsStatusListener) listener;
      return new SatelliteEventDispatcher(statusListener, handle);
   }

   @Override
   public final void onListenersChanged() {
      // active records whether the relay is registered; if addStatusListener returns false it
      // stays inactive and the next listener change tries again.
      if (this.size() > 0 && !this.active) {
         this.active = GnssService.INSTANCE.addStatusListener(this, ServiceLocator.sensor);
      } else if (this.size() == 0 && this.active) {
         this.active = false;
         GnssService.INSTANCE.removeStatusListener(this);
      }
   }

   @Override
   public final void onStarted() {
      this.dispatchCallback(1, (Object) null);
   }

   @Override
   public final void onStopped() {
      this.dispatchCallback(2, (Object) null);
   }
}
