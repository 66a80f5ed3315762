/*
 * Lazily created singleton that keeps the latest GGA and RMC sentences and sets a shared enabled
 * flag from the nmea_gga cloud key. convertNmea turns NMEA degree-minute coordinates into signed
 * decimal degrees.
 */
package app.iod;

import app.gnss4.NmeaListener;
import app.task.TaskHandle;
import app.text.StringUtils;

import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudKeyHandler;

import org.json.JSONObject;

public final class NmeaParser {
   public static final Object lock = new Object();
   public static volatile NmeaParser instance;
   public static boolean enabled = false;
   public final NmeaSentenceListener listener = new NmeaSentenceListener();
   public boolean active;
   public TaskHandle config;

   /**
    * Splits off whole degrees as the value over 100, then adds the remaining minutes divided by
    * 60. Example: 3130.5 with N gives 31 + 30.5/60 = 31.5083. S or W flips the sign, and any other
    * direction stays positive.
    */
   public static double convertNmea(String direction, double cl) {
      int num = (int)cl / 100;
      cl -= 100.0 * num;
      cl /= 60.0;
      cl += num;
      return !"S".equals(direction) && !"W".equals(direction) ? cl : -cl;
   }

   /**
    * Double-checked locking: the volatile instance makes a fully built object visible, and the
    * second check under lock keeps two threads from creating two.
    */
   public static NmeaParser getInstance() {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new NmeaParser();
            }
         }
      }

      return instance;
   }

   public final void init(TaskHandle config) {
      this.config = config;
      BasicCloudConfig.InstanceHolder.instance.addListener(new CloudKeyHandler("nmea_gga") {
         @Override
         public final void onMissing() {
         }

         @Override
         public final void onPresent() {
            // An absent enable entry keeps the current flag, and onMissing leaves it unchanged
            // too.
            JSONObject json = BasicCloudConfig.InstanceHolder.instance.getJsonObject("nmea_gga", new JSONObject());
            if (json != null) {
               NmeaParser.enabled = json.optBoolean("enable", NmeaParser.enabled);
            }
         }
      }, config);
   }

   public final class NmeaSentenceListener implements NmeaListener {
      public long time;
      public String gga = "";
      public String rmc = "";

      @Override
      public final void onNmeaMessage(long timestamp, String nmea) {
         if (!StringUtils.isEmpty(nmea)) {
            // A GGA sentence updates gga and time, while RMC updates only rmc, so time is the
            // timestamp of the last GGA. Empty sentences are dropped.
            if (nmea.contains("GGA")) {
               this.gga = nmea;
               this.time = timestamp;
            }

            if (nmea.contains("RMC")) {
               this.rmc = nmea;
            }
         }
      }
   }
}
