/*
 * Describes one location request on top of HttpRequest. The fps object, a second body, the history
 * locations and a callback holder are fixed at construction, while the mutable flags and counters
 * are set by whoever builds the request. Each instance gets its own random traceId, which the
 * response handler copies onto the parsed location.
 */
package location.network;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.protocal.HistoryLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.download.HttpRequest;
import location.strategy.MapPair;

public final class LocationRequest extends HttpRequest {
    public final AmapFps fps;
    public final byte[] body2;
    public final List<HistoryLocation> historyLocations;
    public final MapPair callbackHolder;
    public final String traceId;
    public boolean enabled;
    public String accountId;
    public String version;
    public boolean includeWifi;
    public boolean includeCells;
    public boolean includeGps;
    public boolean includeBluetooth;
    public int requestType;
    public int sceneType;
    public boolean compressed;
    public int retryTimes;

    /**
     * historyLocations arrives as a raw ArrayList and is assigned to the typed List field
     * unchecked, so callers must put only HistoryLocation items in it.
     */
    public LocationRequest(AmapFps fps, byte[] body2, ArrayList historyLocations, MapPair callbackHolder) {
        super();
        this.enabled = true;
        this.version = "5.5";
        this.compressed = false;
        this.retryTimes = 0;
        this.fps = fps;
        this.body2 = body2;
        this.historyLocations = historyLocations;
        this.callbackHolder = callbackHolder;
        String traceId;
        // If UUID generation throws, the fixed text "unknow" is used instead, so traceId is never
        // null.
        try {
            traceId = UUID.randomUUID().toString();
        } catch (Throwable e) {
            traceId = "unknow";
        }
        this.traceId = traceId;
    }



}
