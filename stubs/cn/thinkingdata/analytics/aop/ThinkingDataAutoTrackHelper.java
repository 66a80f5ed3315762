// Stand-in for the ThinkingData analytics SDK's click/tab auto-track hooks: records nothing, sends nothing.
package cn.thinkingdata.analytics.aop;

import android.view.View;

public final class ThinkingDataAutoTrackHelper {
    private ThinkingDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackViewOnClick(View view, String properties) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }

    public static void trackTabHost(String tabName) {
    }
}
