package report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics events of the positioning core: every event id is counted, and an event reported
 * with data keeps that data (the newest 100 records) until it is taken for upload.
 */
public final class EventReporter {

    static final int MAX_RECORDS = 100;

    static final Map<Integer, Integer> counts = new HashMap<>();

    static final List<Object[]> records = new ArrayList<>();

    /** Sends the kept records now when one is set; a location jump far out of range asks for it. */
    public static volatile Uploader uploader;

    public interface Uploader {
        void upload();
    }

    /** Hands the engine's log packets on to the upload listener (set by the engine thread). */
    public static volatile app.sdk.ByteStreamForwarder forwarder;

    private EventReporter() {
    }

    public static synchronized void report(int id) {
        Integer old = counts.get(id);
        counts.put(id, old == null ? 1 : old + 1);
    }

    public static synchronized void report(int id, byte[] data) {
        report(id);
        if (data == null) return;
        if (records.size() >= MAX_RECORDS) records.remove(0);
        records.add(new Object[]{id, data});
    }

    public static void reportEvent(int id) {
        report(id);
    }

    public static void reportEvent(int id, byte[] data) {
        report(id, data);
    }

    public static void reportData(int id, byte[] data) {
        report(id, data);
    }

    public static void reportMessage(int id, byte[] data) {
        report(id, data);
    }

    public static void count(int id) {
        report(id);
    }

    public static void reportCount(int id) {
        report(id);
    }

    public static void increment(int id) {
        report(id);
    }

    public static void reportBytes(int id, byte[] data) {
        report(id, data);
    }

    public static void reportWithData(int id, byte[] data) {
        report(id, data);
    }

    public static void record(int id, byte[] data) {
        report(id, data);
    }

    public static void upload(int id, byte[] data) {
        report(id, data);
    }
}
