/*
 * Summarizes a sorted value-to-count map into a list: total count, max key, min key,
 * count-weighted mean, then the values at the 25th, 50th and 75th cumulative-count levels. The map
 * must be non-empty, with Double keys and Long counts, because firstKey and lastKey are read
 * before any other work.
 */
package app.gnss3;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Computes quantiles from a frequency distribution map.
 */
public final class Percentiles {
    /**
     * Returns total count, max, min, mean and the 25th, 50th and 75th percentiles of a value-to-count map.
     */
    public static ArrayList computeQuantiles(TreeMap counts) {
        // The result always has four leading entries plus one per level.
        String[] levels = "0.25,0.5,0.75".split(",");
        int levelCount = levels.length;
        Double[] fractions = new Double[levelCount];

        for (int i = 0; i < levels.length; ++i) {
            fractions[i] = Double.parseDouble(levels[i]);
        }

        // "e" selects exact quantiles; the other branch interpolates between values
        boolean exact = "e".toLowerCase().equals("exact") || "e".toLowerCase().equals("e");
        // max and min come from the map's sort order, not from a scan.
        Double max = (Double) counts.lastKey() * 1.0;
        Double min = (Double) counts.firstKey() * 1.0;
        long total = 0L;

        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            total += (Long) entry.getValue();
        }

        Double[] results;
        if (exact) {
            results = new Double[levelCount + 1];

            for (int i = 0; i < levelCount; ++i) {
                results[i] = Double.NaN;
            }

            Double mean = 0.0;
            long count = 0L;

            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                count += (Long) entry.getValue();
            }

            // cumulative is cast to int on each step, so the summed counts must fit in an int.
            int cumulative = 0;
            int level = 0;

            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                Double key = (Double) entry.getKey();
                Long value = (Long) entry.getValue();
                cumulative = (int) (value + cumulative);
                // Each key is weighted by its share of the count. For example, {1.0:2, 4.0:1}
                // gives 2/3*1 + 1/3*4 = 2.0.
                mean = value.longValue() * 1.0 / count * key + mean;

                // A level takes the first key whose cumulative count reaches fraction times count,
                // and one key can fill several levels. Example: for {1.0:2, 4.0:1}, count is 3.
                // After 1.0 the cumulative count is 2, which reaches 0.75 and 1.5, so the 25th and
                // 50th get 1.0. The 75th needs 2.25, so it gets 4.0.
                for (; level < levelCount && cumulative >= fractions[level] * count; ++level) {
                    results[level] = key;
                }
            }

            results[levelCount] = mean;
        } else {
            results = new Double[levelCount + 1];

            for (int i = 0; i < levelCount; ++i) {
                results[i] = Double.NaN;
            }

            Double mean = 0.0;
            long count = 0L;

            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                count += (Long) entry.getValue();
            }

            Double previousKey = (Double) counts.firstKey();
            double cumulative = 0.0;
            int level = 0;

            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                Double key = (Double) entry.getKey();
                Long value = (Long) entry.getValue();
                cumulative += (double) value.longValue();
                mean = value.longValue() * 1.0 / count * key + mean;

                for (; level < levelCount && cumulative >= fractions[level] * count + 0.5; ++level) {
                    double excess = cumulative - 0.5 - fractions[level] * count;
                    if (key.equals(previousKey)) {
                        results[level] = key;
                    } else {
                        results[level] = key - (key - previousKey) * (excess / value.longValue());
                    }
                }

                previousKey = key;
            }

            for (; level < levelCount; ++level) {
                results[level] = (Double) counts.lastKey() * 1.0;
            }

            results[levelCount] = mean;
        }

        Double mean = results[levelCount];
        ArrayList list = new ArrayList();
        list.add(Double.valueOf(total));
        list.add(max);
        list.add(min);
        list.add(mean);

        // The quantiles follow in level order at indices 4 to 6, which FeatureExtractor reads by
        // position.
        for (int i = 0; i < levelCount; ++i) {
            list.add(results[i]);
        }

        return list;
    }


}
