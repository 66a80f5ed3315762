/*
 * Turns one epoch of raw measurements and its clock into a GnssObservation: time tag b, kept
 * measurements c and their count a. Receiver time comes from the clock's bias, cached in static
 * fields across calls, or from UTC. Each usable measurement becomes a pseudorange in meters plus a
 * Doppler-derived value. Measurements are then clustered around the one agreeing with most others.
 * AgnssSolver sets lastDfr after a solve and clears both caches in resetState.
 */
package gnss;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import app.utils.GatewayUtils;
import device.info.DeviceInfo;
import gnssmodel.GnssTimestamp;
import gnssmodel.SatelliteMeasurement;
import report.EventReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ObservationBuilder {

   public static final long oneMillisNanos = TimeUnit.MILLISECONDS.toNanos(1L);

   public static final long oneDayNanos = TimeUnit.DAYS.toNanos(1L);

   public static final long sevenDaysNanos = TimeUnit.DAYS.toNanos(7L);

   public static long lastFullBiasNanos = -1;

   public static double lastBiasNanos = -1.0;

   public static boolean biasInitialized = false;

   /**
    * When non-null, epochs whose measurements mostly disagree with it are rejected.
    */
   public static Double lastDfr = null;

   public static final long gpsEpochOffsetSeconds = TimeUnit.DAYS.toSeconds(3657L);

   public static final long gpsEpochOffsetNanos = TimeUnit.SECONDS.toNanos(gpsEpochOffsetSeconds);

   /**
    * Returns null on SDK below 26, a null list or clock, or a rejected epoch; an empty list gives
    * an observation with a = 0.
    */
   public static GnssObservation buildObservation(List<AmapGnssMeasurement> rawList,
                                                  AmapGnssClock clock, long utcMillis,
                                                  boolean allowBiasReset) {
      boolean invalid = DeviceInfo.getSdkApiLevel() < 26 || rawList == null || clock == null;
      if (invalid) {
         boolean bi = (rawList == null);
         boolean ci = (clock == null);
         Object listNullText = bi ? "true" : "false";
         String listPrefix = "measurements is null:";
         Object clockNullText = ci ? "true" : "false";
         String clockPrefix = ", clok is null:";
         String message = (listPrefix + listNullText) + clockPrefix + clockNullText;
         if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("gnssconvert", message);
         }
         return null;
      }
      GnssObservation result = new GnssObservation();
      Map<String, SatelliteMeasurement> measurementMap = new HashMap<>();
      long gpsTimeNanos;
      double subNanos;
      // With a cached bias and allowBiasReset true, the clock's own bias is ignored. Receiver time
      // is timeNanos minus fullBiasNanos minus the truncated biasNanos, and the fraction goes to
      // subNanos. Example: biasNanos 12.75 subtracts 12 and leaves 0.75.
      if (biasInitialized && allowBiasReset) {
         gpsTimeNanos = clock.timeNanos - lastFullBiasNanos - (new Double(lastBiasNanos)).longValue();
         subNanos = lastBiasNanos - (new Double(lastBiasNanos)).longValue();
         clock.hasFullBiasNanos();
      } else if (clock.hasFullBiasNanos() && clock.hasBiasNanos()) {
         biasInitialized = true;
         long rawFullBiasNanos = clock.fullBiasNanos;
         lastFullBiasNanos = rawFullBiasNanos;
         double rawBiasNanos = clock.biasNanos;
         lastBiasNanos = rawBiasNanos;
         gpsTimeNanos = clock.timeNanos - rawFullBiasNanos - (new Double(rawBiasNanos)).longValue();
         subNanos = lastBiasNanos - (new Double(lastBiasNanos)).longValue();
      } else {
         // No clock bias available: derive GPS time from UTC plus 18 leap seconds
         long toMS = TimeUnit.MILLISECONDS.toNanos(utcMillis);
         long toS = TimeUnit.SECONDS.toNanos(18L);
         // The later addition of gpsEpochOffsetSeconds cancels this, so timestamp.seconds becomes
         // utcMillis / 1000 + 18 while gpsTimeNanos is positive.
         gpsTimeNanos = toMS + toS - gpsEpochOffsetNanos;
         subNanos = 0;
      }
      GnssTimestamp timestamp = new GnssTimestamp();
      // Example: gpsTimeNanos 5,250,000,000 with subNanos 0.75 gives offset + 5 seconds and
      // fraction 0.25000000075.
      long toS = TimeUnit.NANOSECONDS.toSeconds(gpsTimeNanos);
      long add = gpsEpochOffsetSeconds + toS;
      timestamp.seconds = add;
      long toS2 = TimeUnit.SECONDS.toNanos(toS);
      double d = 1.0E-9;
      timestamp.fractionSeconds = (gpsTimeNanos - toS2) * d + subNanos * d;
      for (AmapGnssMeasurement raw : rawList) {
         SatelliteMeasurement sm = null;
         // State 0 skips the measurement, as does a GnssTime stateCode equal to the string "null".
         int rawState = raw.state;
         if (rawState != 0) {
            // Neither TOW decoded nor TOW known: only the millisecond part is usable
            boolean ambiguous = ((raw.state & 8) <= 0 && (raw.state & 128) <= 0);
            float carrierFreq = raw.hasCarrierFrequencyHz()
                        ? raw.carrierFrequencyHz : 0;
            int svid = raw.svid;
            int constellation = raw.constellationType;
            long uncertNanos = raw.receivedSvTimeUncertaintyNanos;
            double rateUncertainty = raw.pseudorangeRateUncertaintyMetersPerSecond;
            String codeType = raw.codeType;
            GnssTime signal = new GnssTime(constellation, carrierFreq, codeType, svid, gpsTimeNanos);
            String sigState = signal.stateCode;
            if (!"null".equals(sigState)) {
               double carrierHz = signal.frequency;
               String id = signal.svId;
               long signalMillis = signal.timeNanos;
               long pNanos = (new Double(raw.timeOffsetNanos)).longValue()
                           + signalMillis - raw.receivedSvTimeNanos;
               // Keeps the remainder modulo 1 ms, with sign. Example: 2,345,678 ns becomes 345,678
               // ns, about 103,632 m.
               if (ambiguous) {
                  long onMs = oneMillisNanos;
                  pNanos -= pNanos / onMs * onMs;
               } else if (raw.constellationType == 3) {
                  pNanos = pNanos > oneDayNanos / 2
                              ? pNanos - oneDayNanos
                              : (pNanos < -oneDayNanos / 2 ? pNanos + oneDayNanos : pNanos);
               } else {
                  pNanos = pNanos > sevenDaysNanos / 2
                              ? pNanos - sevenDaysNanos
                              : (pNanos < -sevenDaysNanos / 2 ? pNanos + sevenDaysNanos : pNanos);
               }
               // Meters per nanosecond at the speed of light; 299792.458 m is one
               // light-millisecond.
               double pseudoRange_ = pNanos * 0.29979245800000004;
               if (ambiguous) {
                  pseudoRange_ %= (299792.458 + 0);
               }
               double doppler = raw.pseudorangeRateMetersPerSecond;
               double accRate = raw.accumulatedDeltaRangeMeters;
               double dfr = 0;
               // Example: carrier 1.5e9 Hz has wavelength about 0.19986 m, so a rate of 100 m/s
               // gives dfr about −500.35.
               if (carrierHz != 0) {
                  double c = -doppler;
                  double carrierMeters = 299792458;
                  double lamda = carrierHz;
                  double wavelength = carrierMeters / lamda;
                  c = c / wavelength;
                  dfr = c;
               }
               double cn0 = raw.cn0DbHz;
               int adrState = raw.accumulatedDeltaRangeState;
               sm = new SatelliteMeasurement(id, sigState, pseudoRange_, cn0,
                           dfr, doppler, accRate, carrierHz, adrState, rateUncertainty, uncertNanos);
               sm.flag = ambiguous ? 1 : 0;
            }
         }
         if (sm != null) {
            // A later measurement with the same key replaces the earlier one.
            String key = sm.svId + "_" + sm.stateCode;
            measurementMap.put(key, sm);
         }
      }
      // Find the measurement whose pseudorange agrees with the most others (within half a light-second)
      int majorCount = 0;
      String majorId = "";
      double majorPR = 0;
      // Each unflagged measurement counts the other unflagged ones strictly inside ±1.49896229e8
      // m. Only a strictly higher count takes the lead, so ties follow HashMap order, which is not
      // defined.
      for (Map.Entry<String, SatelliteMeasurement> entry : measurementMap.entrySet()) {
         if (entry.getValue().flag == 1) {
         } else {
            String curId = entry.getKey();
            double baseRange = entry.getValue().pseudorange;
            int count = 0;
            for (Map.Entry<String, SatelliteMeasurement> other : measurementMap.entrySet()) {
               if (other.getValue().flag == 1) {
               } else {
                  String otherId = other.getKey();
                  if (otherId.equals(curId)) {
                  } else {
                     double lo;
                     double dLo = baseRange;
                     double range = 1.49896229E08;
                     double loBound = dLo - range;
                     lo = loBound;
                     double otherRange = other.getValue().pseudorange;
                     if (!(lo < otherRange)) {
                     } else {
                        double dHi = baseRange;
                        double range2 = 1.49896229E08;
                        double hiBound = dHi + range2;
                        double otherRange2 = other.getValue().pseudorange;
                        if (!(otherRange2 < hiBound)) {
                        } else {
                           count++;
                        }
                     }
                  }
               }
            }
            if (count > majorCount) {
               majorId = curId;
               majorCount = count;
               majorPR = baseRange;
            }
         }
      }
      // With no agreement at all, every measurement is kept unchanged.
      if (majorCount == 0) {
         for (Map.Entry<String, SatelliteMeasurement> all : measurementMap.entrySet()) {
            SatelliteMeasurement val = all.getValue();
            result.c.add(val);
         }
      } else {
         // Outside the leader's window, on either side, a measurement is flagged and reduced
         // modulo one light-millisecond. Example: leader 2.0e7 m, another at 2.0e8 m lies 1.8e8
         // away, so it is reduced. These changes mutate the stored objects.
         for (Map.Entry<String, SatelliteMeasurement> entry : measurementMap.entrySet()) {
            String key = entry.getKey();
            if (key.equals(majorId)) {
               SatelliteMeasurement val = entry.getValue();
               result.c.add(val);
            } else if (entry.getValue().flag == 1) {
               SatelliteMeasurement val = entry.getValue();
               result.c.add(val);
            } else {
               double lo;
               double dLo = majorPR;
               double range = 1.49896229E08;
               double loBound = dLo - range;
               lo = loBound;
               double pr = entry.getValue().pseudorange;
               if (lo < pr) {
                  double dHi = majorPR;
                  double range2 = 1.49896229E08;
                  double hiBound = dHi + range2;
                  double pr2 = entry.getValue().pseudorange;
                  if (!(pr2 < hiBound)) {
                     SatelliteMeasurement val = entry.getValue();
                     val.flag = 1;
                     val.pseudorange = (val.pseudorange % (299792.458 + 0));
                     result.c.add(val);
                  } else {
                     SatelliteMeasurement val = entry.getValue();
                     result.c.add(val);
                  }
               } else {
                  // Outlier: keep only the sub-millisecond part of the range
                  SatelliteMeasurement val = entry.getValue();
                  val.flag = 1;
                  val.pseudorange = (val.pseudorange % (299792.458 + 0));
                  result.c.add(val);
               }
            }
         }
      }
      result.a = result.c.size();
      result.b = timestamp;
      // Differences above 1000 count as drops. Example: 6 measurements with 3 drops leaves 3
      // agreeing, so the epoch is rejected; 8 with 3 drops leaves 5, so it is kept.
      if (lastDfr != null) {
         int useMeasure = 0;
         int dropCount = 0;
         for (int k = 0; k < result.a; ++k) {
            SatelliteMeasurement sm2 = result.c.get(k);
            double dop = sm2.pseudorangeRate;
            double last = lastDfr;
            if (Math.abs(dop - last) > 1000.0) {
               ++dropCount;
            }
            ++useMeasure;
         }
         // Reject the epoch when too many measurements disagree with the last drift
         boolean rejected = dropCount > 2 && useMeasure > 3 && useMeasure - dropCount < 4;
         if (rejected) {
            EventReporter.report(100711);
            if (DeviceInfo.platformType == 8) {
               GatewayUtils.logDebug("gnssconvert", "mDfr:" + lastDfr);
            }
            return null;
         }
      }
      return result;
   }
}
