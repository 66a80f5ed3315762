/*
 * Builds the commonparmeter query fragment from the device's OAID: "oaid=" plus the value, as
 * UTF-8, is encrypted, encoded with TextCodec and then URL-encoded.
 */
package app.download;

import app.algo.AlgoHandle;
import loc.engine.TextCodec;
import app.core.ServiceLocator;
import device.info.DeviceInfo;
import location.gnss2.LocationCore;

import java.net.URLEncoder;

public final class RequestParamBuilder {
   public static String buildCommonParams() {
      String oaid = DeviceInfo.getOaid();
      String params;
      try {
         AlgoHandle encryptor = ServiceLocator.network;
         byte[] bytes = "oaid=".concat(oaid).getBytes("UTF-8");
         params = URLEncoder.encode(TextCodec.encode(((LocationCore) encryptor).encryptXxt(bytes, 1)), "UTF-8");
         // Platform type 8 adds a sourcefrom marker; any failure, including a null OAID rejected
         // by concat, leaves the parameter value empty.
         if (DeviceInfo.platformType == 8) {
            params = params + "&sourcefrom=loadrunner_test";
         }
      } catch (Exception e) {
         params = "";
      }

      return android.support.v4.media.a_2.f("&commonparmeter=", params);
   }
}
