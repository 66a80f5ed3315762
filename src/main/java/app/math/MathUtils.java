package app.math;

import com.amap.location.support.bean.gnss.AmapGnssMeasurement;

import java.util.List;

/**
 * Numeric helpers of the positioning engine: the Mercator y of a latitude, and the seven-value
 * gain-control summary of one GNSS epoch that the scene model reads.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Mercator y of a latitude in radians: ln(tan(pi/4 + lat/2)). */
    public static double latitudeToY(double latRad) {
        return Math.log(Math.tan(Math.PI / 4 + latRad / 2));
    }

    /**
     * Summary of the measurements whose AGC level is known (Double.MAX_VALUE marks it absent), each
     * scored cn0 * thresholds[0] + agc + thresholds[1] (below 0 fails): valid count, passed count,
     * failed count, failed share, mean, minimum and maximum score. Without a valid measurement all
     * seven are 0.
     */
    public static double[] computeSummary(List<AmapGnssMeasurement> measurements, double[] thresholds) {
        double[] summary = new double[7];
        int valid = 0;
        int failed = 0;
        double sum = 0.0;
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        if (measurements != null) {
            for (AmapGnssMeasurement m : measurements) {
                if (m == null || m.automaticGainControlLevelDb == Double.MAX_VALUE) continue;
                double score = m.cn0DbHz * thresholds[0] + m.automaticGainControlLevelDb + thresholds[1];
                valid++;
                if (score < 0.0) failed++;
                sum += score;
                min = Math.min(min, score);
                max = Math.max(max, score);
            }
        }
        if (valid == 0) return summary;
        summary[0] = valid;
        summary[1] = valid - failed;
        summary[2] = failed;
        summary[3] = failed * 1.0d / valid;
        summary[4] = sum / valid;
        summary[5] = min;
        summary[6] = max;
        return summary;
    }
}
