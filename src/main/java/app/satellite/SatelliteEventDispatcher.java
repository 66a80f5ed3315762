/*
 * Delivers events from SatelliteCallbackRelay to one GpsStatusListener, mapping codes 1 to 4 to
 * onStarted, onStopped, onStatusChanged and onSatellites; other codes are ignored.
 */
package app.satellite;

import app.gnss4.GpsStatusListener;
import app.listeners.ListenerEntry;
import app.task.TaskHandle;

import java.util.List;

public final class SatelliteEventDispatcher extends ListenerEntry<GpsStatusListener> {
   public SatelliteEventDispatcher(GpsStatusListener listener, TaskHandle handle) {
      super(listener, handle);
   }

   @Override
   public final void onEvent(int event, int arg1, int arg2, Object data) {
      GpsStatusListener listener = (GpsStatusListener) this.target;
      if (event == 1) {
         listener.onStarted();
      } else if (event == 2) {
         listener.onStopped();
      } else if (event == 3) {
         listener.onStatusChanged(arg1);
      } else if (event == 4 && data != null) {
         listener.onSatellites(arg1, arg2 / 100.0F, (List) data);
      }
   }
}
