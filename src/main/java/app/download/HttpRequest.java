/*
 * Mutable request description: URL, optional body, a header map and a cacheEnabled flag that the
 * fetch tasks switch off.
 */
package app.download;

import loc.engine.TextCodec;
import app.text.StringUtils;
import device.info.DeviceInfo;

import java.util.HashMap;

public class HttpRequest {
   public String url;
   public byte[] body;
   public HashMap headers = new HashMap<>();
   public boolean cacheEnabled = true;

   public static String buildAppSignature() {
      return DeviceInfo.getAppVersion() + "*" + DeviceInfo.getDeviceId();
   }

   /**
    * Null or empty names and values are skipped, so callers may pass an optional header such as a
    * missing ETag without a check.
    */
   public final void addHeader(String name, String value) {
      if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(value)) {
         this.headers.put(name, value);
      }
   }

   public final void addSecurityHeaders() {
      // Both values are encoded with TextCodec. The key is the app version and device id joined
      // by "*".
      this.headers.put("aps_c_src", TextCodec.encode(("lc_" + (int) DeviceInfo.platformType).getBytes()));
      this.headers.put("aps_c_key", TextCodec.encode(buildAppSignature().getBytes()));
   }
}
