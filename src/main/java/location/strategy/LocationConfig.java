/*
 * Holds location strategy switches and timeouts, with some defaults replaced from cloud
 * configuration whenever an instance is built. The instance initializer sets forceOnline to true.
 * It then reads the two navigation timeouts and the cell freshness window, keeping the field
 * defaults when a key is absent.
 */
package location.strategy;

import cloud.torranor.BasicCloudConfig;
import org.json.JSONObject;

public final class LocationConfig {
    public boolean enabled = true;
    public boolean offlineOnly = false;
    public boolean fusionEnabled = true;
    public boolean gnssEnabled = true;
    public int cellFreshMillis = 10000;
    public boolean strictMode = false;
    public boolean forceOnline = false;
    public int naviTimeoutMillis = 5000;
    public int noNaviTimeoutMillis = 20000;
    {
        forceOnline = true;
        JSONObject hints = BasicCloudConfig.InstanceHolder.instance.getJsonObject("forceOnline", new JSONObject());
        try {
            // The field initializers above run first, so the fallbacks here are 5000 and 20000 ms.
            naviTimeoutMillis = hints.optInt("onNavi", naviTimeoutMillis);
            noNaviTimeoutMillis = hints.optInt("noNavi", noNaviTimeoutMillis);
        } catch (Exception ignored) {
        }
        JSONObject cloudSection = BasicCloudConfig.InstanceHolder.instance.getJsonObject("sdkLocationStrategy", new JSONObject());
        cellFreshMillis = cloudSection.optInt("cellFresh", cellFreshMillis);
    }

    /**
     * As built, forceOnline is true, so gnssEnabled alone decides unless forceOnline is changed
     * later.
     */
    public final boolean isUsable() {
        return gnssEnabled && forceOnline;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
