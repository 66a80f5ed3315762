/*
 * Writes info and warning messages to the on-disk log store, then notifies registered callbacks.
 * Each message is wrapped as a JSON object under "content" and stored as a LogEntry tagged with
 * the shared sessionTag, level 1 for info and 2 for warning; after the write each non-null
 * LogCallback in reporters gets onLog with no arguments. Any exception from JSON building, storage
 * or a callback is caught and printed, so callers never see it and the remaining callbacks are
 * skipped.
 */
package loc.engine;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.logging.LogCallback;
import app.util.Logger;

public final class LogReporter {
    public static String sessionTag = "";
    public static final CopyOnWriteArrayList reporters = new CopyOnWriteArrayList();

    public static void reportInfo(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content", str);
            LogStore.getInstance(Logger.getLogDir()).write(new LogEntry(1, sessionTag, jSONObject.toString()));
            CopyOnWriteArrayList copyOnWriteArrayList = reporters;
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                LogCallback logCallback = (LogCallback) it.next();
                if (logCallback != null) {
                    System.currentTimeMillis();
                    logCallback.onLog();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void reportWarning(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content", str);
            LogStore.getInstance(Logger.getLogDir()).write(new LogEntry(2, sessionTag, jSONObject.toString()));
            CopyOnWriteArrayList copyOnWriteArrayList = reporters;
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                LogCallback logCallback = (LogCallback) it.next();
                if (logCallback != null) {
                    System.currentTimeMillis();
                    logCallback.onLog();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
