/*
 * Network location request with type code 32. For each non-null result it reports one event, plus
 * a second when the location type is 1; the location itself is not kept.
 */
package app.iod;

import report.EventReporter;
import request.LocRequest;

import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class NetworkLocationCallback extends LocRequest {
   public NetworkLocationCallback() {
      super(32);
   }

   @Override
   public final void onLocation(AmapLocationNetwork location) {
      if (location != null) {
         EventReporter.report(100824);
         if (location.getLocType() == 1) {
            EventReporter.report(100825);
         }
      }
   }
}
