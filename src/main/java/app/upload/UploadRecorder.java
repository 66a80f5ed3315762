/*
 * Collects statistic values in a map from each key to its list of recorded values, kept in arrival
 * order. record is synchronized, so concurrent callers share the map one at a time.
 */
package app.upload;

import app.record.Recorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the recorded statistic values per key, for upload.
 */
public final class UploadRecorder implements Recorder {
    private final Map<String, List<Long>> values = new HashMap<>();

    public synchronized void record(String key, long value) {
        List<Long> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }
}
