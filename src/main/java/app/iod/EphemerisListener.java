/*
 * Hands the path of a ready ephemeris file to the native RTK navigation setup, then logs the path,
 * its source and the setup result. An empty path is ignored.
 */
package app.iod;

import app.gnss.ephemeris.EphemerisCallback;
import app.text.StringUtils;
import app.utils.GatewayUtils;

import com.autonavi.jni.location.security.NativeCore;

public final class EphemerisListener implements EphemerisCallback {
   @Override
   public final void onEphemerisReady(String filePath, String source) {
      if (!StringUtils.isEmpty(filePath)) {
         // Stays 0 in the log when the native call throws.
         int rtkNavOk = 0;

         try {
            try {
               rtkNavOk = NativeCore.setupRTKnav(filePath);
            } catch (Throwable e) {
               GatewayUtils.logError("a", e);
            }
         } catch (Throwable e) {
         }

         GatewayUtils.logInfo("IodDiscern2", " Ephemeris filePath:" + filePath + ", " + source + ", rtkNavOk :" + rtkNavOk);
      }
   }
}
