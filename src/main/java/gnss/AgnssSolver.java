/*
 * Computes assisted GNSS fixes by building an observation from a raw measurement event with
 * ObservationBuilder, seeding a native solver with a recent known position, and wrapping the
 * native output in an AmapLocation inside an AgnssResult. computeFix solves one epoch, solveBatch
 * replays a list of epochs through computeFix in mode 4, and solveWithDetection solves only the
 * newest epoch through a different native entry point. They share static state that no lock
 * guards: the output buffers, the RtkSolM solution, the previous epoch time and clock
 * discontinuity count, and a consecutive-failure counter. resetState calls NativeCore.initState
 * and clears ObservationBuilder's bias cache, and clearSolution runs before each native call.
 */
package gnss;

import app.algo.AlgoHandle;
import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;
import com.google.common.collect.f3_2;
import device.info.DeviceInfo;
import gnssmodel.SatelliteMeasurement;
import location.gnss2.LocationCore;
import report.EventReporter;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class AgnssSolver {

   /**
    * Output buffer handed to the native solver; after a successful computeFix, index 4 is read as
    * longitude and index 5 as latitude.
    */
   public static final double[] solutionBuffer = new double[6];

   /**
    * Seed position for the native solver: latitude, longitude and altitude, plus speed and bearing
    * in radians when computeFix gets solutionType > 0. All zeros means no seed was found.
    */
   public static final double[] positionBuffer = new double[5];

   /**
    * Shared solution object filled by the native calls and reset by clearSolution; its fields a,
    * b, d, e and f feed the returned location and result.
    */
   public static final RtkSolM rtkSolution = new RtkSolM();

   /**
    * solveBatch only processes events whose unixTimeMillis is strictly greater than this;
    * resetState sets it to its argument plus one.
    */
   public static long nextAllowedTimeMillis = 0;

   /**
    * Clock discontinuity count of the previous epoch, with -9999 as the reset value; any change in
    * the event's count forces resetState.
    */
   public static int lastDiscontinuityCount = -9999;

   public static long lastMeasureTime = 0;

   /**
    * Consecutive epochs whose status came back as {-3,5}. Reaching 3 resets the solver, and at 3
    * or more buildObservation is told not to reuse its cached clock bias. resetState does not
    * clear it.
    */
   public static int consecutiveFailures = 0;

   /**
    * Returns the minimum observation count computeFix requires: a base chosen from config[0] (the
    * mode) and config[2], plus one per satellite system among the measurements. Example: mode 1
    * with config[2] = 0 gives base 4; ids G05, J02 and E11 add systems G and E, so the result is
    * 6. Ids matching none of the letters add nothing.
    */
   public static int countConstellations(double[] config, ArrayList<SatelliteMeasurement> ms) {
      int base;
      double c = config[0];
      if (c == 0) {
         if (config[2] == 1.0) {
            base = 2;
         } else {
            base = 3;
         }
      } else if (c == 1) {
         if (config[2] == 1.0) {
            base = 3;
         } else {
            base = 4;
         }
      } else if (c == 2) {
         base = 1;
      } else if (c == 3) {
         base = 2;
      } else {
         base = 3;
      }
      // GPS, QZSS and SBAS are counted as one system
      HashSet<String> set = new HashSet<>();
      for (SatelliteMeasurement m : ms) {
         String id = m.svId;
         if (id.contains("G") || id.contains("J") || id.contains("S")) {
            set.add("G");
         } else if (id.contains("R")) {
            set.add("R");
         } else if (id.contains("E")) {
            set.add("E");
         } else if (id.contains("C")) {
            set.add("C");
         }
      }
      return base + set.size();
   }

   /**
    * Returns null on SDK below 26, missing measurements or clock, or a repeated epoch time in mode
    * 4. Otherwise the result's status pair records failures ({-3,1} no seed in modes 1 to 3,
    * {-3,4} no observation, {-4,5} too few observations), and a location is attached only when the
    * native solver returns state 1. With solutionType > 0, gpsLoc must be non-null, since its
    * fields are read without a null check.
    */
   public static AgnssResult computeFix(int mode, long measureTime,
                                        AmapGnssMeasurementsEvent event,
                                        AmapLocation gpsLoc, AmapLocation netLoc,
                                        int solutionType, double[] ratioThresholds) {
      if (DeviceInfo.getSdkApiLevel() < 26 || event == null || event.measurementList == null
                  || event.clock == null) {
         return null;
      }
      // solveBatch calls with mode 4, where a repeated epoch time returns null so the same epoch
      // is not fed twice.
      if (measureTime == lastMeasureTime && mode == 4) {
         return null;
      }
      // A gap above 3000 ms or a new clock discontinuity resets the native solver and bias cache
      // before this epoch. On the first call lastMeasureTime is 0, so any epoch time above 3000
      // triggers it.
      if (measureTime - lastMeasureTime > 3000
                  || lastDiscontinuityCount != event.clock.hardwareClockDiscontinuityCount) {
         lastDiscontinuityCount = -9999;
         lastMeasureTime = 0;
         resetState(0);
      }
      // Recorded before any early return below, so a failed epoch still serves as the previous one
      // for the next gap check.
      lastMeasureTime = measureTime;
      lastDiscontinuityCount = event.clock.hardwareClockDiscontinuityCount;
      AgnssResult result = new AgnssResult();
      result.satelliteCount = event.measurementList.size();
      if (mode == 2 || mode == 3) {
         LinkRequestReporter.getInstance();
         boolean ok = true;
         long gpsTimeDiff = (measureTime - 0L);
         if (gpsTimeDiff > 6000) {
            LinkRequestReporter.report(f3_2.r);
            ok = false;
         } else if (gpsTimeDiff > 5000) {
            LinkRequestReporter.report(f3_2.r);
         }
         if (!ok) {
            result.status[0] = -3;
            result.status[1] = 3;
         }
      }
      // Prefer a recent GPS fix, then a recent network fix, then older ones
      int posSource = -1;
      // Ages are in milliseconds: 20 s on the first pass, 600 s on the fallback. Example: a GPS
      // fix 30 s old and a network fix 10 s old selects the network fix (source 1).
      int locAge = 20000;
      if (isLocationFresh(gpsLoc, locAge, measureTime)) {
         posSource = 0;
      } else if (isLocationFresh(netLoc, locAge, measureTime)) {
         posSource = 1;
      } else if (isLocationFresh(gpsLoc, 600000, measureTime)) {
         posSource = 0;
      } else if (isLocationFresh(netLoc, 600000, measureTime)) {
         posSource = 1;
      }
      Arrays.fill(positionBuffer, 0.0);
      if (posSource == 0) {
         positionBuffer[0] = gpsLoc.getLatitude();
         positionBuffer[1] = gpsLoc.getLongitude();
         positionBuffer[2] = gpsLoc.getAltitude();
      } else if (posSource == 1) {
         positionBuffer[0] = netLoc.getLatitude();
         positionBuffer[1] = netLoc.getLongitude();
         positionBuffer[2] = netLoc.getAltitude();
      }
      result.locSource = posSource;
      // Modes 0 and 4 may solve without a seed; other modes need a nonzero seed component or get
      // status {-3,1}.
      if (mode == 0 || 4 == mode ||
                  positionBuffer[0] != 0 || positionBuffer[1] != 0 || positionBuffer[2] != 0) {
         // Replaces the seed with gpsLoc, including speed and bearing, even when the network fix
         // was selected above.
         if (solutionType > 0) {
            Arrays.fill(positionBuffer, 0.0);
            positionBuffer[0] = gpsLoc.getLatitude();
            positionBuffer[1] = gpsLoc.getLongitude();
            positionBuffer[2] = gpsLoc.getAltitude();
            positionBuffer[3] = gpsLoc.getSpeed();
            positionBuffer[4] = Math.toRadians((double) gpsLoc.getBearing());
         }
         double[] config = new double[]{mode, 15.0, 0, 7200.0, 0, 1.0, 0, 0};
         if (mode == 0 || 4 == mode) {
            config[5] = 1.0;
            if (solutionType == 2) {
               config[6] = 1.0;
            } else if (solutionType == 1) {
               config[6] = 2.0;
               config[7] = 1.0;
            }
         } else if (1 == mode) {
            config[3] = 1800.0;
         }
         clearSolution(result);
         // Thresholds overwrite config from index 1 after the mode-specific values, so they take
         // precedence; the array has room for only 7 of them.
         if (ratioThresholds != null) {
            for (int n = 0; n < ratioThresholds.length; ++n) {
               config[n + 1] = ratioThresholds[n];
            }
         }
         GnssObservation observation = ObservationBuilder.buildObservation(event.measurementList,
                     event.clock, measureTime, consecutiveFailures < 3);
         if (observation == null) {
            result.status[0] = -3;
            result.status[1] = 4;
            return result;
         }
         int constellationCount = countConstellations(config, observation.c);
         result.constellationCount = constellationCount;
         result.observationCount = observation.a;
         int state;
         // The minimum-count check is skipped in mode 4 and when solutionType > 0, so those cases
         // always reach the native solver.
         if (result.observationCount < constellationCount && mode != 4 && solutionType <= 0) {
            result.status[0] = -4;
            result.status[1] = 5;
            state = -1;
         } else {
            LinkRequestReporter.getInstance();
            String warning = null;
            result.tag = StringUtils.isEmpty(warning) ? "" : warning;
            AlgoHandle network = ServiceLocator.network;
            long tickTime = event.tickTime;
            int[] status = result.status;
            RtkSolM solM = rtkSolution;
            LinkRequestReporter.getInstance();
            LocationCore locationCore = (LocationCore) network;
            // The native call fills status, solutionBuffer and rtkSolution; a Throwable is logged
            // and treated as state 0, which returns the result without a location.
            try {
               state = NativeCore.rtknchip(observation, tickTime, positionBuffer,
                           solutionBuffer, status, config, solM, null);
            } catch (Throwable t) {
               GatewayUtils.logError("a", t);
               state = 0;
            }
         }
         RtkSolM localM = rtkSolution;
         localM.b = event.tickTime;
         int[] resultStatus = result.status;
         // Only {-3,5} counts as a failure; any other status, including the {-4,5} set above,
         // clears the counter. Example: three such epochs in a row make it 3, which resets the
         // solver at this epoch's time and reports an event.
         if (resultStatus[0] == -3 && resultStatus[1] == 5) {
            if (++consecutiveFailures >= 3) {
               resetState(event.unixTimeMillis);
               EventReporter.report(100727);
            }
         } else {
            consecutiveFailures = 0;
         }
         // This zeroes the location's satunms attribute as well.
         if (solutionType > 0) {
            result.observationCount = 0;
         }
         if (state != 1) {
            return result;
         }
         // rtkSolution.d[4] times the speed of light becomes ObservationBuilder.lastDfr, used to
         // reject later epochs. Example: d[4] = 1e-6 gives about 299.79.
         if (result.status[1] == 1) {
            double[] dfr_ = localM.d;
            double metersPerSec = 2.99792458E8; // speed of light (m/s)
            double mDfr = dfr_[4] * metersPerSec;
            ObservationBuilder.lastDfr = mDfr;
            if (DeviceInfo.platformType == 8) {
               String str = "soft gnss provide mdfr:" + ObservationBuilder.lastDfr;
               GatewayUtils.logDebug("gnssalgo_core", str);
            }
         }
         AmapLocation loc = new AmapLocation("agnss", 13, 0);
         loc.setProvider("agnss");
         loc.setLocationUtcTime((long) localM.a);
         long elapsed = 0L;
         // Before SDK 29, tickTime is multiplied by 1,000,000, treating it as milliseconds.
         if (DeviceInfo.getSdkApiLevel() >= 29) {
            elapsed = event.clock.elapsedRealtimeNanos;
         } else {
            elapsed = event.tickTime * 1000000L;
         }
         loc.setLocationTickTime(elapsed);
         // Accuracy, bearing and speed stay zero on this path.
         loc.setLongitude(solutionBuffer[4]);
         loc.setLatitude(solutionBuffer[5]);
         loc.setAccuracy((float) 0);
         loc.setBearing((float) 0);
         loc.setSpeed((float) 0);
         loc.setSpeedAccuracyMetersPerSecond((float) 0);
         byte satCount = (byte) result.satelliteCount;
         loc.putOptAttr("satelliteCount", satCount);
         // Subtype is 256 plus the mode, so mode 4 gives 260.
         loc.setSubType(mode + 256);
         loc.putOptAttr("satunms", result.observationCount);
         result.location = loc;
         result.solutionType = localM.e;
         result.quality = localM.f;
         return result;
      } else {
         result.status[0] = -3;
         result.status[1] = 1;
         return result;
      }
   }

   /**
    * Feeds each event newer than nextAllowedTimeMillis to computeFix in mode 4 and returns the
    * last result: null from a repeated epoch, or an empty result when no event was new. Only the
    * last event gets solutionType 2, and only when applyRatio is true, so gpsLoc must then be
    * non-null.
    */
   public static AgnssResult solveBatch(long time, List<AmapGnssMeasurementsEvent> events,
                                        AmapLocation gpsLoc, AmapLocation netLoc,
                                        boolean skipOld, boolean applyRatio) {
      if (DeviceInfo.getSdkApiLevel() < 26) {
         return null;
      }
      AgnssResult result = new AgnssResult();
      Arrays.fill(positionBuffer, 0.0);
      int processed = 0;
      int totalEvents = events.size();
      for (int i = 0; i < totalEvents; ++i) {
         AmapGnssMeasurementsEvent event = events.get(i);
         long measureTime = event.unixTimeMillis;
         // Strictly greater: an event at exactly nextAllowedTimeMillis is skipped.
         if (measureTime > nextAllowedTimeMillis) {
            ++processed;
            time = measureTime;
            boolean isLast = (i + 1 >= totalEvents);
            int solType = 0;
            result = computeFix(4, measureTime, event, gpsLoc, netLoc,
                        isLast ? (applyRatio ? 2 : solType) : 0, (double[]) null);
         }
      }
      // Example: events at 1000, 2000 and 3000 with limit 1500 process the last two. On success,
      // resetState(3000) sets the limit to 3001 and reinitialises the solver. A final {-3,5} with
      // fewer than 3 failures sets the limit to 3000 and keeps the native state.
      if (processed != 0) {
         if (result != null && result.status[0] == -3 && result.status[1] == 5
                     && consecutiveFailures < 3) {
            nextAllowedTimeMillis = time;
            return result;
         }
         resetState(time);
      }
      return result;
   }

   /**
    * Solves only the newest event through NativeCore.get3DMA1, which also takes beidouSats, gpsLoc
    * with their times, and writes nine outputs. It shares computeFix's guards, continuity reset,
    * failure counting and clearSolution. It has no seed, no minimum-observation check and no mode,
    * and a repeated query time always returns null.
    */
   public static AgnssResult solveWithDetection(long queryTime, List<AmapGnssMeasurementsEvent> gpsEvents,
                                                List<AmapSatellite> beidouSats, long beidouTime,
                                                AmapLocation gpsLoc, long gpsTime) {
      AgnssResult result = new AgnssResult();
      double[] outParams = new double[9];
      int eventCount = gpsEvents.size();
      AmapGnssMeasurementsEvent event;
      if (eventCount == 0) {
         event = null;
      } else {
         event = gpsEvents.get(eventCount - 1);
      }
      if (DeviceInfo.getSdkApiLevel() < 26 || event == null ||
                  event.measurementList == null || event.clock == null) {
         if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("gnssalgo_core", "return1");
         }
         return null;
      }
      if (queryTime == lastMeasureTime) {
         if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("gnssalgo_core", "return2");
         }
         return null;
      }
      if (queryTime - lastMeasureTime > 3000
                  || lastDiscontinuityCount != event.clock.hardwareClockDiscontinuityCount) {
         lastDiscontinuityCount = -9999;
         lastMeasureTime = 0;
         resetState(0);
      }
      lastMeasureTime = queryTime;
      lastDiscontinuityCount = event.clock.hardwareClockDiscontinuityCount;
      result.satelliteCount = event.measurementList.size();
      // Read only by countConstellations (base 3), never passed to the native call.
      double[] config = new double[]{0, 15.0, 0, 7200.0, 0, 1.0, 0, 0};
      clearSolution(result);
      boolean resetBias = consecutiveFailures < 3;
      GnssObservation observation = ObservationBuilder.buildObservation(event.measurementList,
                  event.clock, queryTime, resetBias);
      if (observation == null) {
         result.status[0] = -3;
         result.status[1] = 4;
         if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("gnssalgo_core", "return aGnssAlgoInfo1");
         }
         return result;
      }
      int constellationCount = countConstellations(config, observation.c);
      result.constellationCount = constellationCount;
      result.observationCount = observation.a;
      AlgoHandle network = ServiceLocator.network;
      long tickTime = event.tickTime;
      int[] status = result.status;
      LocationCore locationCore = (LocationCore) network;
      // Stays 0 if the native call throws, so no location is attached.
      int detect = 0;
      try {
         detect = NativeCore.get3DMA1(observation, tickTime, beidouSats, beidouTime,
                     gpsLoc, gpsTime, status, outParams);
      } catch (Throwable t) {
         GatewayUtils.logError("a", t);
      }
      if (DeviceInfo.platformType == 8) {
         String str = "detect:" + detect;
         GatewayUtils.logDebug("gnssalgo_core", str);
      }
      int[] resultStatus = result.status;
      if (resultStatus[0] == -3 && resultStatus[1] == 5) {
         if (++consecutiveFailures >= 3) {
            resetState(event.unixTimeMillis);
            EventReporter.report(100727);
         }
      } else {
         consecutiveFailures = 0;
      }
      if (detect != 1) {
         if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("gnssalgo_core", "return aGnssAlgoInfo2");
         }
         return result;
      }
      // outParams: 0 tick time and 1 UTC time, copied into rtkSolution; 2 to 8 longitude,
      // latitude, altitude, accuracy, speed, bearing and speed accuracy.
      RtkSolM mSolState = rtkSolution;
      mSolState.b = (long) outParams[0];
      mSolState.a = outParams[1];
      AmapLocation loc = new AmapLocation("agnss", 13, 0);
      loc.setProvider("agnss");
      loc.setLocationUtcTime((long) outParams[1]);
      if (DeviceInfo.getSdkApiLevel() >= 29) {
         loc.setLocationTickTime(event.clock.elapsedRealtimeNanos);
      } else {
         loc.setLocationTickTime(event.tickTime * 1000000L);
      }
      loc.setLongitude(outParams[2]);
      loc.setLatitude(outParams[3]);
      loc.setAltitude(outParams[4]);
      loc.setAccuracy((float) outParams[5]);
      loc.setSpeed((float) outParams[6]);
      loc.setBearing((float) outParams[7]);
      loc.setSpeedAccuracyMetersPerSecond((float) outParams[8]);
      byte satCount = (byte) result.satelliteCount;
      loc.putOptAttr("satelliteCount", satCount);
      loc.setSubType(261);
      loc.putOptAttr("satunms", result.observationCount);
      result.location = loc;
      // Unlike computeFix, quality is not set here.
      result.solutionType = mSolState.e;
      if (DeviceInfo.platformType == 8) {
         GatewayUtils.logDebug("gnssalgo_core", "return aGnssAlgoInfo3");
      }
      return result;
   }

   /**
    * Moves the batch limit to time + 1, calls NativeCore.initState, and clears the cached bias and
    * lastDfr. The next epoch therefore reads bias from its own clock and skips the Doppler check
    * until a fix sets lastDfr again.
    */
   public static void resetState(long time) {
      nextAllowedTimeMillis = time + 1;
      LocationCore locationCore = (LocationCore) ServiceLocator.network;
      try {
         NativeCore.initState();
      } catch (Throwable throwable) {
         GatewayUtils.logError("a", throwable);
      }
      ObservationBuilder.biasInitialized = false;
      ObservationBuilder.lastFullBiasNanos = -1L;
      ObservationBuilder.lastBiasNanos = -1.0;
      ObservationBuilder.lastDfr = null;
   }

   /**
    * New length-6 arrays replace c and d, so arrays obtained earlier keep their old contents.
    */
   public static void clearSolution(AgnssResult result) {
      Arrays.fill(solutionBuffer, 0.0);
      RtkSolM mSolState = rtkSolution;
      mSolState.a = -1.0;
      mSolState.b = -1L;
      mSolState.g.clear();
      mSolState.c = new double[6];
      mSolState.d = new double[6];
      mSolState.e = -1;
      mSolState.f = -10.0;
      Arrays.fill(result.status, 0);
      result.solutionType = -1;
   }

   /**
    * A location exactly at 0,0 counts as missing, and future timestamps always pass. Example: now
    * 100000, fix at 85000, limit 20000 gives age 15000, so it is fresh.
    */
   public static boolean isLocationFresh(AmapLocation loc, long maxAgeMillis, long nowMillis) {
      if (loc == null) {
         return false;
      }
      if (loc.getLatitude() == 0 && loc.getLongitude() == 0) {
         return false;
      }
      return nowMillis - loc.getLocationUtcTime() <= maxAgeMillis;
   }

   /**
    * True only for {-2,1}, {-3,2} and {-9,1}; status needs at least two entries. Example: {-3,5}
    * gives false.
    */
   public static boolean isFixFailed(int[] status) {
      if (status[0] == -2 && status[1] == 1) {
         return true;
      }
      if (status[0] == -3 && status[1] == 2) {
         return true;
      }
      return status[0] == -9 && status[1] == 1;
   }
}
