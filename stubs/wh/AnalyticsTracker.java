// Stand-in for the ad SDK's event tracker: events are written to the log only, nothing is sent.
package wh;

import android.util.Log;

import org.json.JSONObject;

import zh.WifiStatus;

public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void sendEvent(String event, JSONObject params, WifiStatus status) {
        Log.i("AnalyticsTracker", event + " " + params);
    }
}
