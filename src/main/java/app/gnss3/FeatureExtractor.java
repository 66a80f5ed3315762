/*
 * Turns one batch of GNSS measurements and its clock into a 17-value feature vector. The vector
 * holds the clock's hardware discontinuity count, summary statistics of the pseudorange-rate and
 * received-SV-time uncertainties, changes in discontinuity count and altitude since the prior
 * call, and the share of measurements whose uncertainties pass validity limits. Each uncertainty
 * is tallied into a sorted value-to-count map and passed to Percentiles.computeQuantiles, whose
 * list positions 1, 3, 4, 5 and 6 give max, mean and the three quartiles. The caller-owned
 * previous array carries the count and altitude from one call to the next.
 */
package app.gnss3;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.location.AmapLocation;
import device.info.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extracts 17-dimensional feature vector from GNSS measurements.
 */
public final class FeatureExtractor {

    /**
     * Extracts 17-dimensional feature vector from GNSS measurements.
     */
    public static double[] extractFeatures(List<AmapGnssMeasurement> measurements, AmapGnssClock clock,
            int compareWithPrevious, AmapLocation location, double[] previous) {
        // Returns null when the API level is below 26 or when measurements or clock is null;
        // previous is left untouched in those cases.
        if (DeviceInfo.getSdkApiLevel() >= 26) {
            if (measurements != null) {
                if (clock != null) {
                    double[] features = new double[17];
                    double discontinuityDelta = 0.0;
                    double altitudeDelta = 0.0;
                    // With compareWithPrevious at zero both deltas stay 0.0. On every call that
                    // gets this far, previous needs at least two entries and location must be
                    // non-null, because both are written below regardless. Example: a count of 5
                    // after a stored 3 gives a delta of 2.
                    if (compareWithPrevious != 0) {
                        discontinuityDelta = Math.abs((double) clock.hardwareClockDiscontinuityCount - previous[0]);
                        altitudeDelta = Math.abs(location.getAltitude() - previous[1]);
                    }

                    // The baseline is stored before the empty-list return, so even an empty batch
                    // updates it for the next call's deltas.
                    previous[0] = (double) clock.hardwareClockDiscontinuityCount;
                    previous[1] = location.getAltitude();
                    // Keys are Double uncertainties and values are Long counts, kept in ascending
                    // key order, which the cumulative walk in computeQuantiles relies on.
                    TreeMap rateCounts = new TreeMap();
                    TreeMap svTimeCounts = new TreeMap();
                    double svTimeMedian = 0.0;
                    double svTimeUpperQuartile = 0.0;
                    double rateMax = 0.0;
                    double rateMean = 0.0;
                    double rateLowerQuartile = 0.0;
                    double rateMedian = 0.0;
                    double rateUpperQuartile = 0.0;
                    double rateDeviation = 0.0;
                    double svTimeMax = 0.0;
                    double svTimeMean = 0.0;
                    double svTimeLowerQuartile = 0.0;
                    double svTimeDeviation = 0.0;
                    // With no measurements only slots 0, 13 and 14 are set and the other 14 stay
                    // 0.0, which also avoids dividing by a zero total for slots 15 and 16.
                    if (measurements.size() == 0) {
                        features[0] = (double) clock.hardwareClockDiscontinuityCount;
                        features[13] = discontinuityDelta;
                        features[14] = altitudeDelta;
                        return features;
                    } else {
                        int svTimeCount = 0;
                        int rateCount = 0;
                        int total = 0;

                        for (AmapGnssMeasurement measurement : measurements) {
                            ++total;
                            // Values at or above the limit are treated as invalid
                            double rateUncertainty = measurement.pseudorangeRateUncertaintyMetersPerSecond;
                            if (rateUncertainty < 2.99E8) {
                                ++rateCount;
                                Long occurrences;
                                // Equal uncertainty values share one key, so a value seen three
                                // times is stored once with count 3.
                                if (rateCounts.containsKey(rateUncertainty)) {
                                    occurrences = (Long) rateCounts.get(rateUncertainty) + 1L;
                                } else {
                                    occurrences = 1L;
                                }

                                rateCounts.put(rateUncertainty, occurrences);
                            }

                            double svTimeUncertainty = measurement.receivedSvTimeUncertaintyNanos;
                            // SV-time uncertainty is screened separately from the rate, so a
                            // measurement can count toward one tally and not the other; rateCount
                            // and svTimeCount can therefore differ from total.
                            if (svTimeUncertainty < 9.99999999E8) {
                                ++svTimeCount;
                                Long occurrences;
                                if (svTimeCounts.containsKey(svTimeUncertainty)) {
                                    occurrences = (Long) svTimeCounts.get(svTimeUncertainty) + 1L;
                                } else {
                                    occurrences = 1L;
                                }

                                svTimeCounts.put(svTimeUncertainty, occurrences);
                            }
                        }

                        ArrayList stats;
                        double squaredSum;
                        // Skipped when every rate uncertainty was filtered out, because
                        // computeQuantiles reads firstKey and lastKey, which throw on an empty
                        // TreeMap; the rate features then stay 0.0.
                        if (rateCount > 0) {
                            stats = Percentiles.computeQuantiles(rateCounts);
                            rateMax = (Double) stats.get(1);
                            rateMean = (Double) stats.get(3);
                            rateLowerQuartile = (Double) stats.get(4);
                            rateMedian = (Double) stats.get(5);
                            rateUpperQuartile = (Double) stats.get(6);
                            squaredSum = 0.0;

                            for (Map.Entry entry : (Set<Map.Entry>) rateCounts.entrySet()) {
                                Double key = (Double) entry.getKey();
                                Long value = (Long) entry.getValue();
                                // Each distinct value's squared distance from the mean is weighted
                                // by its count, so the result is the population standard
                                // deviation. Example: 1.0 twice and 4.0 once give mean 2.0,
                                // squared sum 1*2 + 4*1 = 6, and deviation sqrt(6/3) ≈ 1.414.
                                squaredSum = Math.pow(key - rateMean, 2.0) * value.longValue() + squaredSum;
                            }

                            rateDeviation = Math.sqrt(squaredSum / (double) rateCount);
                        }

                        if (svTimeCount > 0) {
                            stats = Percentiles.computeQuantiles(svTimeCounts);
                            svTimeMax = (Double) stats.get(1);
                            svTimeMean = (Double) stats.get(3);
                            svTimeLowerQuartile = (Double) stats.get(4);
                            svTimeMedian = (Double) stats.get(5);
                            svTimeUpperQuartile = (Double) stats.get(6);
                            squaredSum = 0.0;

                            for (Map.Entry entry : (Set<Map.Entry>) svTimeCounts.entrySet()) {
                                Double key = (Double) entry.getKey();
                                Long value = (Long) entry.getValue();
                                squaredSum = Math.pow(key - svTimeMean, 2.0) * value.longValue() + squaredSum;
                            }

                            svTimeDeviation = Math.sqrt(squaredSum / (double) svTimeCount);
                        } else {
                            svTimeDeviation = 0.0;
                        }

                        // Slot order is fixed: 0 is the clock count, 1 to 6 are the rate max,
                        // mean, deviation and quartiles, 7 to 12 are the same for SV time, 13 and
                        // 14 are the deltas, and 15 and 16 are the valid fractions.
                        features[0] = (double) clock.hardwareClockDiscontinuityCount;
                        features[1] = rateMax;
                        features[2] = rateMean;
                        features[3] = rateDeviation;
                        features[4] = rateLowerQuartile;
                        features[5] = rateMedian;
                        features[6] = rateUpperQuartile;
                        features[7] = svTimeMax;
                        features[8] = svTimeMean;
                        features[9] = svTimeDeviation;
                        features[10] = svTimeLowerQuartile;
                        features[11] = svTimeMedian;
                        features[12] = svTimeUpperQuartile;
                        features[13] = discontinuityDelta;
                        features[14] = altitudeDelta;
                        // These are fractions of measurements passing each limit; for example, 6
                        // valid out of 8 gives 0.75. total is at least 1 here because the list was
                        // non-empty.
                        features[15] = (double) rateCount * 1.0 / (double) total;
                        features[16] = (double) svTimeCount * 1.0 / (double) total;
                        return features;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


}
