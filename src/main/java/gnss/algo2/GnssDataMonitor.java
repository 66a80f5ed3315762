/*
 * Counts consecutive GNSS epochs that carry enough usable measurements, and separately passes the
 * merged RTK solution to g_2.t for reporting. updateQualityCount runs once per epoch and reads
 * only the newest event, so consecutiveGoodEpochs measures an unbroken run of good epochs. The
 * static reportSoftRgm uses no instance state.
 */
package gnss.algo2;

import app.gnss.feedback.GnssFeedbackEncoder;
import app.utils.GatewayUtils;
import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapMergeSoftRgm;
import com.amap.location.support.bean.location.AmapLocation;
import com.haibin.calendarview.g_2;
import device.info.DeviceInfo;
import gnss.AgnssSolver;

import java.util.List;

public final class GnssDataMonitor {
    public boolean pending;
    public int consecutiveGoodEpochs;
    public long lastTime;
    public AmapLocation lastLocation;

    public GnssDataMonitor() {
        pending = false;
        consecutiveGoodEpochs = 0;
    }

    public static void reportSoftRgm() {
        if (GnssFeedbackEncoder.engine == null) return;
        try {
            AmapMergeSoftRgm rgm = new AmapMergeSoftRgm(AgnssSolver.rtkSolution);
            if (rgm.valid && rgm.satNum > 0) {
                byte[] data = g_2.t(rgm);
                if (data != null) {
                    // A payload of 520192 bytes or more is not passed on; only its size is logged
                    // as a warning.
                    if (data.length < 520192) {
                        GnssFeedbackEncoder.engine.getClass();
                    } else {
                        GatewayUtils.logWarn("gnssalgo",
                                "onDataReport transfer too much data, size:" + data.length);
                    }
                }
            }
        } catch (Exception e) {
            GatewayUtils.logError("gnssalgo", e);
        }
    }

    public final void updateQualityCount(List<AmapGnssMeasurementsEvent> eventList) {
        // An empty list throws IndexOutOfBoundsException here.
        AmapGnssMeasurementsEvent event = eventList.get(eventList.size() - 1);
        List<AmapGnssMeasurement> measurements = event.measurementList;
        AmapGnssClock clock = event.clock;
        // Stays -1 below API 26 or without full clock bias data, which resets the run like any
        // weak epoch.
        int qualityCount = -1;
        if (DeviceInfo.getSdkApiLevel() >= 26 && measurements != null && clock != null && clock.hasFullBiasNanos() && clock.hasBiasNanos()) {
            qualityCount = 0;
            for (AmapGnssMeasurement m : measurements) {
                int state = m.state;
                // Only measurements with bit 8 or bit 128 of state set are considered.
                if ((state & 8) > 0 || (state & 128) > 0) {
                    // Time uncertainty in ns times light speed gives meters: 100 ns is about 30 m
                    // and counts, 200 ns is about 60 m and does not.
                    if (m.cn0DbHz > 20.0 && (m.receivedSvTimeUncertaintyNanos * 2.99792458E8 * 1.0E-9) < 50.0) {
                        qualityCount++;
                    }
                }
            }
        }

        // Ten or more qualifying measurements extend the run; 9 resets it to 0.
        if (qualityCount >= 10) {
            consecutiveGoodEpochs++;
        } else {
            consecutiveGoodEpochs = 0;
        }
    }
}
