/*
 * Works out an iod value and a confidence for each incoming location, then writes them onto the
 * location, into the registry status and into the network locator parameters. onSetup copies the
 * bundled model files, reads four model parameters from stored settings and initializes the native
 * iod model. Only if that returns 1 does it build the trackers and set started. onLocation then
 * chooses a result in stages: good GPS, a satellite-status query, a GNSS-measurement query,
 * rule-based defaults, and finally overrides from the last network location. onFix supplies the
 * reference GPS fix and feeds it to native code, and onStop removes the listeners. Every native
 * call holds LocationCore.LOCK.
 */
package app.iod;

import app.config.ConfigHolder;
import app.core.ServiceLocator;
import report.EventReporter;
import app.gnss.ephemeris.EphemerisManager;
import app.model.ModelDownloadTask;
import app.model.ModelLoader;
import app.registry.LocationListenerRegistry;
import app.runtime.Locator;
import app.task.TaskHandle;
import app.text.StringUtils;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import device.info.DeviceInfo;
import gateway.action.ActionManager;
import gnss.GnssLocationManager;
import location.gnss2.LocationCore;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.nl.NetworkLocatorParam;
import com.amap.location.support.util.CloudSdkUtils;
import com.amap.location.type.location.Location;
import com.autonavi.jni.location.security.NativeCore;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class IodDiscern2 implements GnssLossManager.Callback {
   /**
    * Freshness window in ms. A tracker result younger than timeoutMs - 200 (1800 at the default
    * 2000) is reused instead of being recomputed, and a stored GPS fix older than timeoutMs no
    * longer counts.
    */
   public int timeoutMs = 2000;
   /**
    * When false, no GnssMeasurementTracker is built, so gnssTracker stays null and the measurement
    * path in onLocation is skipped.
    */
   public final boolean useGnss;
   /**
    * Used only in isGoodGps: when true, a Huawei location with sub type 770 is not counted as good
    * GPS.
    */
   public final boolean indoorAllowed;
   public TaskHandle config;
   public SatelliteTracker satelliteTracker;
   /**
    * Tag checked against LocationListenerRegistry to decide whether a final iod of 1 becomes 0.
    */
   public final String sceneKey;
   public GnssMeasurementTracker gnssTracker;
   public NetworkSubscriber networkSubscriber;
   /**
    * Set only when native init returns 1. onLocation, onFix and onStop do nothing until then,
    * which also keeps them from touching the trackers while they are null.
    */
   public boolean started;
   /**
    * Last pair given to setIod, with -1 meaning no result yet. onLocation reports these fields,
    * which can differ from its local result.
    */
   public int iod = -1;
   public int iodConfidence = -1;
   /**
    * Set from onEnabledChanged. It turns on the low-speed downgrade of a weak 2 to 1 in
    * onLocation.
    */
   public boolean speedCheck;
   public final EphemerisListener ephemerisListener = new EphemerisListener();

   public IodDiscern2(int timeout, String sceneKey, boolean useGnssTracker, boolean indoorAllowed) {
      this.timeoutMs = timeout;
      this.useGnss = useGnssTracker;
      this.indoorAllowed = indoorAllowed;
      this.sceneKey = sceneKey;
   }

   /**
    * Must run before any location callback, because it creates the native model and the trackers
    * that onLocation and onFix use.
    */
   @Override
   public void onSetup(TaskHandle config) {
      this.config = config;
      ((Locator) ServiceLocator.collector).create(this.config, null);
      if (DeviceInfo.platformType == 8) {
         cn.hutool.core.lang.b.J(new File(System.getProperty("user.dir") + File.separator + CloudSdkUtils.b()).getAbsolutePath(), ".");
      }

      // Target directory for the model files copied from the assets folder model/RF. The copy
      // result decides whether the native model is initialized at all.
      String root = android.support.v4.media.a_2.g(new StringBuilder(), cn.hutool.core.lang.b.h, "/gnss/model/RF");
      boolean assetsExists = ServiceLocator.cipher.copyAssets("model/RF", root);
      if (DeviceInfo.platformType == 8) {
         GatewayUtils.logDebug("IodDiscern2", "init release model success: " + assetsExists);
      }

      // Posts a download task unless the loader is already flagged as downloading.
      // ModelSettingsCallback.onModelReady stores the downloaded text under iod_model_settings,
      // the key read below.
      ModelLoader settingsLoader = new ModelSettingsCallback(config);
      if (!settingsLoader.downloading) {
         settingsLoader.downloading = true;
         settingsLoader.cache.post(new ModelDownloadTask(settingsLoader));
      }

      if (assetsExists) {
         // Defaults, kept when the stored settings are empty or have fewer than four
         // comma-separated fields. Extra fields are ignored. A parse error stops the copy at the
         // failing field, so earlier fields keep their parsed values and the rest keep the
         // defaults. Example: 1,2,x,4 gives {1.0, 2.0, 28.41, 7.75}.
         double[] params = new double[]{26.87, 8.56, 28.41, 7.75};

         try {
            String settings = cn.hutool.core.lang.b.s("iod_model_settings", "");
            if (!StringUtils.isEmpty(settings)) {
               String[] parts = settings.split(",");
               if (parts.length >= 4) {
                  params[0] = Double.parseDouble(parts[0]);
                  params[1] = Double.parseDouble(parts[1]);
                  params[2] = Double.parseDouble(parts[2]);
                  params[3] = Double.parseDouble(parts[3]);
               }
            }
         } catch (Exception e) {
         }

         int result;
         // native calls are serialized on the core's lock
         synchronized (LocationCore.LOCK) {
            try {
               result = NativeCore.initIod(root, params);
            } catch (Throwable e) {
               GatewayUtils.logError("a", e);
               // A throwing init is handled like a failed one, so started stays false.
               result = -1;
            }
         }

         // Only a result of 1 enables tracking. Any other value leaves the trackers null and makes
         // every later location callback a no-op.
         if (result == 1) {
            this.satelliteTracker = this.new SatelliteTracker();
            this.networkSubscriber = this.new NetworkSubscriber();
            if (this.useGnss) {
               this.gnssTracker = this.new GnssMeasurementTracker();
            }

            // Registered with the same task handle, and removed again in onStop.
            EphemerisManager.getInstance().addListener(this.ephemerisListener, this.config);
            this.started = true;
         } else {
            GatewayUtils.logWarn("IodDiscern2", "init : " + result);
         }

         if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("IodDiscern2", "init iod success: " + result);
         }
      } else {
         GatewayUtils.logWarn("IodDiscern2", "assets is: " + assetsExists);
      }
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onLocationUpdate(AmapLocation location, boolean flag) {
   }

   /**
    * Stores the pair that onLocation reports. Callers pass fillLib false for values that came from
    * native getIod or fillIod, and true for values decided here in Java, so only the latter go to
    * native inset_iod_2_hmm.
    */
   public void setIod(long time, int iod, int iodConfidence, boolean fillLib) {
      this.iod = iod;
      this.iodConfidence = iodConfidence;
      if (fillLib) {
         synchronized (LocationCore.LOCK) {
            try {
               NativeCore.inset_iod_2_hmm(time, iod, iodConfidence);
            } catch (Throwable e) {
               GatewayUtils.logError("a", e);
            }
         }
      }
   }

   /**
    * A null location is never good. Example: a gps fix with accuracy 8 and speed 3.0 passes, but
    * the same fix at speed 2.5 or accuracy 12 does not.
    */
   public boolean isGoodGps(AmapLocation location) {
      return location != null
         && "gps".equals(location.getProvider())
         && location.getAccuracy() <= 10.0F
         && location.getSpeed() >= 2.8
         && (!CoreUtils.isHuawei() || location.getSubType() != 770 || !this.indoorAllowed);
   }

   /**
    * The locals iod and iodConfidence hold the value reported as scence and confidence, while the
    * fields hold what was last passed to setIod. The network overrides change only the locals, so
    * the two can differ.
    */
   @Override
   public void onLocation(AmapLocation location) {
      if (this.started && location.isLocationCorrect(location)) {
         long currentTime = ServiceLocator.cipher.currentTime();
         String provider = location.getProvider();
         int iod = -1;
         int iodConfidence = -1;
         // Good GPS decides at once: the result is fixed at 2/100, and the network subscription
         // and both GNSS listeners are stopped. They are started again only in the else branch.
         if (this.isGoodGps(location)) {
            iod = 2;
            iodConfidence = 100;
            this.setIod(currentTime, 2, 100, true);
            this.networkSubscriber.unsubscribe();
            if (this.satelliteTracker.active) {
               this.satelliteTracker.active = false;
               this.satelliteTracker.stop();
            }

            if (this.gnssTracker != null && this.gnssTracker.active) {
               this.gnssTracker.active = false;
               this.gnssTracker.stop();
            }
         } else {
            boolean needUpdateIod = false;
            // Satellite-status listening is switched on the first time a location is not good GPS.
            if (!this.satelliteTracker.active) {
               this.satelliteTracker.active = true;
               this.satelliteTracker.start();
            }

            // Reuses a recent satellite result. Example: with timeoutMs 2000, a result computed at
            // t=10000 is reused until t=11800.
            if (currentTime - this.satelliteTracker.lastTime <= this.timeoutMs - 200) {
               needUpdateIod = true;
            } else if (this.satelliteTracker.lastLocation == null
               || currentTime - this.satelliteTracker.lastCheckTime > this.timeoutMs
               || !this.isGoodGps(this.satelliteTracker.lastLocation)) {
               // Reached when no good GPS fix arrived within timeoutMs. If the controller has no
               // satellite list, needUpdateIod stays false and the measurement path is tried. If
               // native getIod throws, the stored pair becomes -1/-1.
               if (((GnssLocationManager)ServiceLocator.signer.getGnssController()).getSatellites() != null) {
                  int[] result = new int[2];
                  result[0] = -1;
                  result[1] = -1;
                  List<AmapSatellite> satellites = ((GnssLocationManager)ServiceLocator.signer.getGnssController()).getSatellites();
                  LocationCore locationCore = (LocationCore)ServiceLocator.network;
                  synchronized (LocationCore.LOCK) {
                     try {
                        NativeCore.getIod(satellites, currentTime, result, locationCore.isControlSceneEnabled());
                     } catch (Throwable e) {
                        GatewayUtils.logError("a", e);
                     }
                  }

                  this.setIod(currentTime, result[0], result[1], false);
                  this.satelliteTracker.lastTime = currentTime;
                  needUpdateIod = true;
               }
            } else {
               // A good GPS fix stored by onFix within timeoutMs keeps the result at 2/100 even
               // though this location itself is not good GPS. lastTime is updated so the next
               // calls reuse it.
               this.setIod(currentTime, 2, 100, true);
               this.satelliteTracker.lastTime = currentTime;
               needUpdateIod = true;
            }

            if (needUpdateIod) {
               iod = this.iod;
               iodConfidence = this.iodConfidence;
               // Once the satellite path has produced a result, measurement listening is stopped.
               if (this.gnssTracker != null && this.gnssTracker.active) {
                  this.gnssTracker.active = false;
                  this.gnssTracker.stop();
               }

               // With speedCheck on and gpsStatus 7 or 4, a 2 whose confidence is below 80 at a
               // speed under 1.4 is downgraded to 1/104, and this decision is sent to native code.
               if (this.speedCheck
                  && (LocationListenerRegistry.gpsStatus == 7 || LocationListenerRegistry.gpsStatus == 4)
                  && iod == 2
                  && iodConfidence < 80
                  && location.getSpeed() < 1.4) {
                  iod = 1;
                  iodConfidence = 104;
                  this.setIod(currentTime, 1, 104, true);
               }

               // For 1 or 0, the last network location may override the locals only. parkInfo
               // gives 5/70, retype 3 with resubtype 2 gives 3/90, and with resubtype 4 gives
               // 4/90. The checks run in that order, so parkInfo wins.
               AmapLocationNetwork networkLocation = ServiceLocator.locator.getLastNetworkLocation();
               if ((iod == 1 || iod == 0) && networkLocation != null) {
                  String retype = networkLocation.getRetype();
                  String resubtype = networkLocation.getResubtype();
                  if (networkLocation.has("parkInfo")) {
                     iod = 5;
                     iodConfidence = 70;
                  } else if ("3".equals(retype) && "2".equals(resubtype)) {
                     iod = 3;
                     iodConfidence = 90;
                  } else if ("3".equals(retype) && "4".equals(resubtype)) {
                     iod = 4;
                     iodConfidence = 90;
                  }
               }
            } else if (!"gps".equals(provider)) {
               // Reached when no satellite result exists and the provider is not gps. It tries raw
               // GNSS measurements first, then falls back to the status-based defaults below.
               boolean needUpdate = false;
               if (this.gnssTracker != null) {
                  if (!this.gnssTracker.active) {
                     this.gnssTracker.active = true;
                     this.gnssTracker.start();
                  }

                  // Uses the same reuse window as the satellite path.
                  if (currentTime - this.gnssTracker.lastTime <= this.timeoutMs - 200) {
                     needUpdate = true;
                  } else {
                     // getCellData is cast as measurements at index 0 and the clock at index 1.
                     // fillIod also needs a GPS fix stored by onFix for its latitude, longitude
                     // and altitude, so without one nothing is computed and the defaults apply.
                     Object[] result = ((GnssLocationManager)ServiceLocator.signer.getGnssController()).getCellData();
                     if (result != null && result.length >= 2 && this.gnssTracker.lastLocation != null) {
                        int[] iodArray = new int[2];
                        iodArray[0] = -1;
                        iodArray[1] = -1;
                        ((LocationCore)ServiceLocator.network)
                           .fillIod(
                              (List<AmapGnssMeasurement>)result[0],
                              (AmapGnssClock)result[1],
                              currentTime,
                              this.gnssTracker.lastLocation.getLatitude(),
                              this.gnssTracker.lastLocation.getLongitude(),
                              this.gnssTracker.lastLocation.getAltitude(),
                              iodArray
                           );
                        this.setIod(currentTime, iodArray[0], iodArray[1], false);
                        this.gnssTracker.lastTime = currentTime;
                        needUpdate = true;
                     }
                  }
               }

               if (needUpdate) {
                  iod = this.iod;
                  iodConfidence = this.iodConfidence;
               } else {
                  boolean needGpsCheck = LocationListenerRegistry.busy && LocationListenerRegistry.gpsStatus != 7;
                  if (needGpsCheck) {
                     CopyOnWriteArraySet<?> listeners = LocationListenerRegistry.listeners;
                  }

                  if (needGpsCheck) {
                     CopyOnWriteArraySet<?> listeners = LocationListenerRegistry.listeners;
                  }

                  // When the registry is busy, gpsStatus is not 7 and settings are enabled, the
                  // result is 2/103; otherwise it is 1/50. Either one is sent to native code.
                  needGpsCheck = LocationListenerRegistry.busy && LocationListenerRegistry.gpsStatus != 7;
                  if (needGpsCheck && ConfigHolder.getInstance().settings.isEnabled()) {
                     iod = 2;
                     iodConfidence = 103;
                     this.setIod(currentTime, 2, 103, true);
                  } else {
                     iod = 1;
                     iodConfidence = 50;
                     this.setIod(currentTime, 1, 50, true);
                  }
               }

               // Applies the same network override as above, but to any iod other than 2,
               // including -1 when fillIod left no result.
               AmapLocationNetwork networkLocation = ServiceLocator.locator.getLastNetworkLocation();
               if (iod != 2 && networkLocation != null) {
                  String retype = networkLocation.getRetype();
                  String resubtype = networkLocation.getResubtype();
                  if (networkLocation.has("parkInfo")) {
                     iod = 5;
                     iodConfidence = 70;
                  } else if ("3".equals(retype) && "2".equals(resubtype)) {
                     iod = 3;
                     iodConfidence = 90;
                  } else if ("3".equals(retype) && "4".equals(resubtype)) {
                     iod = 4;
                     iodConfidence = 90;
                  }
               }
            } else {
               // A gps-provider location that is not good GPS and has no satellite result is
               // reported as -1, and the fields are left as they were.
               iod = -1;
               iodConfidence = -1;
            }
         }

         // Runs after the network overrides, so only a 1 that survived them becomes 0/105, and
         // that value is sent to native code.
         if (iod == 1 && LocationListenerRegistry.matchesTag(this.sceneKey) && ConfigHolder.getInstance().settings.isEnabled()) {
            if (LocationListenerRegistry.busy) {
               int gpsStatus = LocationListenerRegistry.gpsStatus;
            }

            if (LocationListenerRegistry.busy) {
               int gpsStatus = LocationListenerRegistry.gpsStatus;
            }

            iod = 0;
            iodConfidence = 105;
            this.setIod(currentTime, 0, 105, true);
         }

         // In the optional attributes, an iod of 0 is written as -1 for both scence and
         // confidence.
         location.putOptAttr("scence", iod == 0 ? -1 : iod);
         location.putOptAttr("confidence", iod == 0 ? -1 : iodConfidence);
         // The location carries the fields, not the locals, unless the local result is -1. So a
         // network override to 3, 4 or 5 appears only in the optional attributes.
         location.setIod(iod == -1 ? -1 : this.iod);
         location.setIodConfidence(iod == -1 ? -1 : this.iodConfidence);
         LocationListenerRegistry.updateStatus(this.iod, this.iodConfidence);
         NetworkSubscriber subscriber = this.networkSubscriber;
         // A non-network location borrows semantics and parkInfo from the last network location.
         // If there is none and the field iod is 1 or 0, a network request is made with the
         // subscriber's listener.
         if (!(location instanceof AmapLocationNetwork)) {
            AmapLocationNetwork lastNetwork = ServiceLocator.locator.getLastNetworkLocation();
            if (lastNetwork != null) {
               location.setSemantics(lastNetwork.getSemantics());
               byte[] parkInfo = (byte[])lastNetwork.getOptAttr("parkInfo");
               if (parkInfo != null) {
                  location.putOptAttr("parkInfo", parkInfo);
               }
            } else if ((this.iod == 1 || this.iod == 0) && !subscriber.active) {
               boolean success;
               // The request goes out only when the GNSS controller is started, location
               // permission is granted and the registry is enabled. Each failure reports its own
               // event.
               if (!((GnssLocationManager)ServiceLocator.signer.getGnssController()).isStarted()) {
                  EventReporter.report(100832);
                  success = false;
               } else if (((ActionManager)ServiceLocator.signer.getActionManager()).hasLocationPermission() && LocationListenerRegistry.enabled) {
                  success = true;
               } else {
                  EventReporter.report(100830);
                  success = false;
               }

               if (success) {
                  ServiceLocator.locator.request(subscriber.listener, false, this.config);
                  // active stops later calls from requesting again; unsubscribe clears it.
                  subscriber.active = true;
               }
            }

            // An iod of 2 ends the network subscription, and so does any network location in the
            // else branch.
            if (this.iod == 2) {
               subscriber.unsubscribe();
            }
         } else {
            subscriber.unsubscribe();
         }

         // Skipped for -1, so the locator parameter keeps the last real value. The string is built
         // from the fields, for example 2,100.
         if (iod != -1) {
            String ion = this.iod + "," + this.iodConfidence;
            NetworkLocatorParam.getInstance().put("iod", ion);
         }
      }
   }

   /**
    * Only correct gps fixes are used. Each one becomes the reference fix that onLocation checks
    * for age and quality and that fillIod takes its position from, and it is also sent to native
    * code.
    */
   @Override
   public void onFix(AmapLocation location) {
      if (this.started && location.isLocationCorrect(location) && "gps".equals(location.getProvider())) {
         this.satelliteTracker.lastLocation = location;
         this.satelliteTracker.lastCheckTime = ServiceLocator.cipher.currentTime();
         if (this.gnssTracker != null) {
            this.gnssTracker.lastCheckTime = ServiceLocator.cipher.currentTime();
            this.gnssTracker.lastLocation = location;
         }

         // Passes both the fix's UTC time and the current time from ServiceLocator.cipher.
         long timestamp = location.getLocationUtcTime();
         long uptimeMs = ServiceLocator.cipher.currentTime();
         double latitude = location.getLatitude();
         double longitude = location.getLongitude();
         double altitude = location.getAltitude();
         float speed = location.getSpeed();
         float bearing = location.getBearing();
         float accuracy = location.getAccuracy();
         synchronized (LocationCore.LOCK) {
            try {
               NativeCore.sendChipGps(timestamp, uptimeMs, latitude, longitude, altitude, speed, bearing, accuracy);
            } catch (Throwable e) {
               GatewayUtils.logError("a", e);
            }
         }
      }
   }

   /**
    * Undoes the registrations made by onSetup and onLocation. started is cleared, so later
    * callbacks are ignored until setup succeeds again.
    */
   @Override
   public void onStop() {
      if (this.started) {
         EphemerisManager.getInstance().removeListener(this.ephemerisListener);
         this.networkSubscriber.unsubscribe();
         if (this.satelliteTracker.active) {
            this.satelliteTracker.active = false;
            this.satelliteTracker.stop();
         }

         if (this.gnssTracker != null && this.gnssTracker.active) {
            this.gnssTracker.active = false;
            this.gnssTracker.stop();
         }

         this.started = false;
      }
   }

   @Override
   public void onEnabledChanged(boolean enabled) {
      this.speedCheck = enabled;
   }

   /**
    * State shared by both trackers. active guards start and stop so a listener is added only once.
    * lastTime is when a result was last computed from this source, and lastLocation and
    * lastCheckTime are the latest gps fix and when onFix received it.
    */
   public abstract class Tracker {
      public boolean active;
      public long lastTime;
      public AmapLocation lastLocation;
      public long lastCheckTime;
   }

   /**
    * Wraps one repeating network request with interval 3000. active mirrors whether it is
    * registered with the locator.
    */
   public final class NetworkSubscriber {
      public boolean active;
      public final NetworkLocationCallback listener = new NetworkLocationCallback();

      public NetworkSubscriber() {
         this.listener.interval = 3000;
         this.listener.oneShot = false;
      }

      public void unsubscribe() {
         if (this.active) {
            ServiceLocator.locator.removeRequest(this.listener);
            this.active = false;
         }
      }
   }

   /**
    * start and stop only add or remove the listener on the GNSS controller under the outer task
    * handle. Callers flip active themselves.
    */
   public final class GnssMeasurementTracker extends Tracker {
      public final IodMeasurementListener listener = new IodMeasurementListener();

      public void start() {
         ((GnssLocationManager)ServiceLocator.signer.getGnssController()).addMeasurementListener(this.listener, IodDiscern2.this.config);
      }

      public void stop() {
         ((GnssLocationManager)ServiceLocator.signer.getGnssController()).removeMeasurementListener(this.listener);
      }
   }

   /**
    * Uses the same pattern as GnssMeasurementTracker, but for the satellite status listener.
    */
   public final class SatelliteTracker extends Tracker {
      public final SatelliteStatusListener listener = new SatelliteStatusListener();

      public void start() {
         ((GnssLocationManager)ServiceLocator.signer.getGnssController()).addStatusListener(this.listener, IodDiscern2.this.config);
      }

      public void stop() {
         ((GnssLocationManager)ServiceLocator.signer.getGnssController()).removeStatusListener(this.listener);
      }
   }
}
