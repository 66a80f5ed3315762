/*
 * Holds a lazily created singleton and a static report that, when GnssFeedbackEncoder.engine is
 * set, packs the event code into nested JSON and signals the engine with event "CT3", swallowing
 * any exception.
 */
package gnss;

import app.core.ServiceLocator;
import app.gnss.feedback.GnssFeedbackEncoder;
import loc.engine.BlockListener;
import org.json.JSONObject;

public final class LinkRequestReporter {

   public static final Object lock = new Object();

   public static volatile LinkRequestReporter instance = null;

   /**
    * Double-checked locking: the volatile field makes the unlocked check see a fully built
    * instance, and the lock stops concurrent first calls from creating two.
    */
   public static LinkRequestReporter getInstance() {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new LinkRequestReporter();
            }
         }
      }
      return instance;
   }

   public static void report(int eventCode) {
      if (GnssFeedbackEncoder.engine == null) {
         return;
      }
      try {
         JSONObject sdkRequestInfo = new JSONObject();
         sdkRequestInfo.put("requestType", 0);
         sdkRequestInfo.put("requestID", String.valueOf(ServiceLocator.cipher.nextRequestId()));
         sdkRequestInfo.put("linkType", -1);
         sdkRequestInfo.put("ext", String.valueOf(eventCode));
         JSONObject container = new JSONObject();
         container.put("sdkRequestInfo", sdkRequestInfo);
         JSONObject link = new JSONObject();
         link.put("Links", container.toString());
         BlockListener listener = (BlockListener) GnssFeedbackEncoder.engine;
         listener.onEvent("CT3", -1L);
      } catch (Exception ignored) {
      }
   }
}
