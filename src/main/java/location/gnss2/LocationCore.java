package location.gnss2;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.autonavi.jni.location.security.NativeCore;

import java.util.List;

import algo.AlgoHandle;

import org.json.JSONObject;

import app.registry.LocationListenerRegistry;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;

public final class LocationCore implements AlgoHandle {
   /**
    * Static, so every instance shares it: all fillIod calls are serialized.
    */
   public static final Object LOCK = new Object();

   public String controlScene;

   public final boolean isControlSceneEnabled() {
      try {
         // Read from cloud config only once. An empty value is cached too and is never re-read.
         if (controlScene == null) {
            controlScene = BasicCloudConfig.InstanceHolder.instance.getJsonObject("inout", new JSONObject()).optString("controlscene", "");
         }

         return LocationListenerRegistry.matchesTag(controlScene);
      } catch (Exception ex) {
         GatewayUtils.ignore(ex);
         return false;
      }
   }

   public final int computeCd(int index) {
      try {
         return NativeCore.cd(index);
      } catch (Throwable ex) {
         GatewayUtils.logError("a", ex);
         return 0;
      }
   }

   public final long encodeMac(String rawMac) {
      try {
         return NativeCore.encMac(rawMac);
      } catch (Throwable ex) {
         GatewayUtils.logError("a", ex);
         return 0L;
      }
   }

   public final void fillIod(List<AmapGnssMeasurement> measurements, AmapGnssClock clock, long startTime, double latitude, double longitude, double altitude, int[] outIod) {
      synchronized (LOCK) {
         try {
            // The results go into outIod. If the native call fails, outIod is left untouched.
            NativeCore.getIodByRgm(measurements, clock, startTime, latitude, longitude, altitude, outIod, isControlSceneEnabled());
         } catch (Throwable ex) {
            GatewayUtils.logError("a", ex);
         }
      }
   }

   public final byte[] encryptXxt(byte[] data, int key) {
      try {
         return NativeCore.xxt(data, key);
      } catch (Throwable ex) {
         // A null return means the native call failed.
         GatewayUtils.logError("a", ex);
         return null;
      }
   }

}
