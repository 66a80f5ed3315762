/*
 * Helpers for spotting and counting location jumps. isJump tests the speed implied between two
 * timestamped locations, and isSharpTurn tests for a near-reversal at a middle point. recordJump
 * reports one event per provider pair, more by distance, and one when ten jumps fall within a
 * minute. The instance keeps a rolling list of the last ten jump times, and getProviderType codes
 * feed the event index.
 */
package app.iod;

import app.core.ServiceLocator;
import report.EventReporter;
import app.math.MathUtils;
import app.util.CoreUtils;
import app.utils.GatewayUtils;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;

import java.util.LinkedList;

public final class JumpDetector {
   public static volatile JumpDetector instance;
   public static final Object lock = new Object();
   public AmapLocation previousLocation;
   public AmapLocation lastLocation;
   public final JumpHistory history = new JumpHistory();

   /**
    * Reads the jumpTime attribute of each location, default -1. Only spans of 1 to 15 whole
    * seconds count, and integer division turns 999 ms into 0, which is not a jump. Example: a
    * distance of 2000 over 5 s gives 2000*3.6/5 = 1440, which is not below 1200, so it is a jump.
    */
   public static boolean isJump(AmapLocation first, AmapLocation second) {
      long timeLost = first.getOptAttrLong("jumpTime", -1L);
      long timeNew = second.getOptAttrLong("jumpTime", -1L);
      long span = (timeNew - timeLost) / 1000L;
      return span <= 15L && span > 0L ? !(CoreUtils.calculateDistance(first.getLatitude(), first.getLongitude(), second.getLatitude(), second.getLongitude()) * 3.6 / span < 1200.0) : false;
   }

   /**
    * Both legs must be at least 1000 as measured by calculateDistance. The angle at the middle
    * point is then measured in a plane of longitude radians against latitudeToY of latitude
    * radians.
    */
   public static boolean isSharpTurn(AmapLocation before, AmapLocation current, AmapLocation after) {
      if (CoreUtils.calculateDistance(before.getLatitude(), before.getLongitude(), current.getLatitude(), current.getLongitude()) < 1000.0) {
         return false;
      }

      if (CoreUtils.calculateDistance(current.getLatitude(), current.getLongitude(), after.getLatitude(), after.getLongitude()) < 1000.0) {
         return false;
      }

      double c1x = Math.toRadians(before.getLongitude());
      double c1y = MathUtils.latitudeToY(Math.toRadians(before.getLatitude()));
      double c2x = Math.toRadians(current.getLongitude());
      double c2y = MathUtils.latitudeToY(Math.toRadians(current.getLatitude()));
      double c3x = Math.toRadians(after.getLongitude());
      double c3y = MathUtils.latitudeToY(Math.toRadians(after.getLatitude()));
      // Both vectors start at current, so a path that doubles back gives an angle near 0.
      double vec1_x = c1x - c2x;
      double vec1_y = c1y - c2y;
      double vec2_x = c3x - c2x;
      double vec2_y = c3y - c2y;
      double mod1 = Math.sqrt(vec1_y * vec1_y + vec1_x * vec1_x);
      double cosValue = (vec1_y * vec2_y + vec1_x * vec2_x) / (Math.sqrt(vec2_y * vec2_y + vec2_x * vec2_x) * mod1);
      // Kept within -1 to 1 so that rounding just outside that range does not make acos return NaN.
      double jiJiaoDu = Math.toDegrees(Math.acos(cosValue > 1.0 ? 1.0 : (cosValue < -1.0 ? -1.0 : cosValue)));
      // the turn counts as sharp when the angle at the middle point is at most 10 degrees
      return !((jiJiaoDu > 180.0 ? 360.0 - jiJiaoDu : jiJiaoDu) > 10.0);
   }

   /**
    * Codes are: network with cache type new 1, mem 3, file or wifioff 4; gps 5; indoor 6. Null, an
    * unknown provider or any other cache type give 0, and 2 is never returned. A network provider
    * is cast to AmapLocationNetwork.
    */
   public static int getProviderType(AmapLocation location) {
      if (location == null) {
         return 0;
      } else {
         int type = 0;
         String provider = location.getProvider();
         if ("indoor".equals(provider)) {
            type = 6;
         } else if ("gps".equals(provider)) {
            type = 5;
         } else if ("network".equals(provider)) {
            String cacheType = ((AmapLocationNetwork)location).getCacheType();
            if ("new".equals(cacheType)) {
               type = 1;
            } else if ("mem".equals(cacheType)) {
               type = 3;
            } else if ("file".equals(cacheType) || "wifioff".equals(cacheType)) {
               type = 4;
            }
         } else {
            GatewayUtils.logWarn("locJumpStatisticsUtil", "unknow type " + provider);
         }

         return type;
      }
   }

   public final void recordJump(AmapLocation lastLocation, AmapLocation location) {
      int lastType = getProviderType(lastLocation);
      int curType = getProviderType(location);
      if (lastType != 0 && curType != 0) {
         // Events form a 6 by 6 grid of provider pairs. Example: a gps last location (5) followed
         // by a new network one (1) reports 100120 + 4*6 + 0 = 100144. A pair with any code 0
         // reports nothing.
         EventReporter.report(100120 + ((lastType - 1) * 6 + (curType - 1)));
         double distance = CoreUtils.calculateDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), location.getLatitude(), location.getLongitude());
         // A distance over 50000 reports one event and triggers an upload if an uploader exists. A
         // distance over 5000 reports another.
         if (distance > 50000.0) {
            EventReporter.report(100701);
            if (EventReporter.uploader != null) {
               EventReporter.uploader.upload();
            }
         } else if (distance > 5000.0) {
            EventReporter.report(100700);
         }

         // Keeps at most ten times by dropping the oldest before adding. With ten stored, the
         // newest is compared with the oldest, and ten jumps within 60000 ms report frequent
         // jumping.
         if (this.history.times.size() == 10) {
            this.history.times.removeFirst();
         }

         long now = ServiceLocator.cipher.currentTime();
         this.history.times.add(now);
         if (this.history.times.size() == 10 && now - this.history.times.get(0) < 60000L) {
            GatewayUtils.logInfo("locJumpStatisticsUtil", "jump frequently");
            EventReporter.report(100702);
         }
      }
   }

   public final class JumpHistory {
      public final LinkedList<Long> times = new LinkedList<>();
   }
}
