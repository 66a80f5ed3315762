// Stand-in for the ThinkingData analytics SDK entry point: no instance is ever started, so nothing is recorded or sent.
package cn.thinkingdata.analytics;

import java.util.ArrayList;
import java.util.List;

public class ThinkingAnalyticsSDK {
    private static final List<ThinkingAnalyticsSDK> INSTANCES = new ArrayList<>();

    public interface InstanceProcessor {
        void process(ThinkingAnalyticsSDK instance);
    }

    /** Hands every started instance to the processor; this stand-in starts none. */
    public static void allInstances(InstanceProcessor processor) {
        synchronized (INSTANCES) {
            for (ThinkingAnalyticsSDK instance : INSTANCES) {
                processor.process(instance);
            }
        }
    }
}
