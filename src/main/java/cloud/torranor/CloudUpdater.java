/*
 * Periodically fetches the cloud configuration over HTTP and feeds a successful result into
 * BasicCloudConfig. updateTask hands the request work to a_2.a and then reposts itself through
 * scheduleUpdate with intervalMillis, which takes effect only once started is true and the
 * interval is positive. The request carries a fixed base URL, the source tag fragment and an
 * encrypted, URL-encoded block of device and location fields. The reply is passed through
 * GZipUtils.b, unwrapped by parseResponse and handed to updateCache, and each stage maps its
 * failure to a negative result code that is only logged.
 */
package cloud.torranor;

import android.os.Build;

import com.amap.location.support.util.GZipUtils;
import com.amap.location.type.location.Location;

import app.core.ServiceLocator;
import app.download.HttpRequest;
import app.download.HttpResponse;
import app.registry.LocationListenerRegistry;
import app.utils.GatewayUtils;

import app.scheduler.AlarmScheduler;
import app.runtime.Locator;

import torlanex.CellScanner;

import device.info.DeviceInfo;

import location.gnss2.LocationCore;

import app.algo.AlgoHandle;
import loc.engine.TextCodec;

import app.task.TaskHandle;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudUpdater {
    /**
     * The repost happens right after a_2.a is called, whatever the request's outcome, using
     * intervalMillis as read at that moment.
     */
    public final Runnable updateTask = new Runnable() {
        @Override
        public final void run() {
            com.amap.location.support.util.a_2.a(new Runnable() {
                @Override
                public final void run() {
                    String commonParams = "";
                    CloudUpdater updater = CloudUpdater.this;
                    GatewayUtils.logInfo("loccldreqer", "start net request, mapkey:".concat(DeviceInfo.getAppKey()));
                    // Without a cached fix the request reports 0.0 for both coordinates.
                    Location location = LocationListenerRegistry.cachedLocation;
                    double latitude;
                    double longitude;
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    } else {
                        latitude = 0.0;
                        longitude = 0.0;
                    }

                    // These fields are appended after the fixed ones, and HashMap gives them no
                    // defined order.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("imei", DeviceInfo.getUserId());
                    params.put("deviceMac", String.valueOf(0L));
                    params.put("lon", String.valueOf(longitude));
                    params.put("lat", String.valueOf(latitude));
                    params.put("city_code", DeviceInfo.getChannel());
                    params.put("client_network_class", String.valueOf(ServiceLocator.signer.getCellScanner().getCellCount()));
                    // The source tag and a fixed version fragment go straight onto the base URL,
                    // without URL encoding, ahead of commonparmeter.
                    String sourceParams = "" + CloudUpdater.getSourceTag()
                            + "\":{\"version\":\"123456\",\"csversion\":\"1004\"}}";
                    StringBuilder url = new StringBuilder("https://aloc-control-plus.amap.com/aloc/updatable?dversion=12&sver=150&biz=20")
                            .append(sourceParams);
                    try {
                        StringBuilder query = new StringBuilder();
                        query.append("model=");
                        query.append(DeviceInfo.getDeviceModel());
                        query.append("&brand=");
                        query.append(DeviceInfo.getDeviceSerial());
                        query.append("&osinfo=");
                        // osRelease is filled from Build.VERSION.RELEASE only when it is still
                        // empty and a context exists; a null value adds nothing after the android
                        // prefix.
                        if (DeviceInfo.isEmpty(DeviceInfo.osRelease) && DeviceInfo.context != null) {
                            DeviceInfo.osRelease = Build.VERSION.RELEASE;
                        }
                        String osRelease = DeviceInfo.osRelease;
                        query.append("android".concat(osRelease == null ? "" : osRelease));
                        query.append("");
                        query.append(DeviceInfo.getSdkApiLevel());
                        query.append("&appName=");
                        query.append(DeviceInfo.getAppFullName());
                        query.append("&packageName=");
                        query.append(DeviceInfo.getPackageName());
                        query.append("");
                        query.append(DeviceInfo.getUserId());
                        query.append("&imsi=");
                        query.append(DeviceInfo.getSessionId());
                        query.append("&productVerion=");
                        query.append(DeviceInfo.getAppVersion());
                        query.append("");
                        String sdkVersion = DeviceInfo.sdkVersion;
                        query.append(sdkVersion == null ? "" : sdkVersion);
                        query.append("&utdid=");
                        query.append(DeviceInfo.getTid());
                        query.append("");
                        query.append(DeviceInfo.getAdiu());
                        query.append("");
                        if (DeviceInfo.isEmpty(DeviceInfo.extraInfo) && DeviceInfo.context != null) {
                            DeviceInfo.extraInfo = "";
                        }
                        String extraInfo = DeviceInfo.extraInfo;
                        query.append(extraInfo == null ? "" : extraInfo);
                        query.append("&oaid=");
                        query.append(DeviceInfo.getOaid());
                        query.append("&networkOperator=");
                        query.append(ServiceLocator.signer.getCellScanner().getRequestId());
                        query.append("&src=");
                        query.append(DeviceInfo.getPlatformName());
                        query.append("&license=");
                        query.append(DeviceInfo.getChannelName());
                        query.append("&productId=");
                        query.append(DeviceInfo.platformType);
                        query.append("&mapkey=");
                        query.append(DeviceInfo.getAppKey());
                        // The map fields follow mapkey, each as &name=value, with values left
                        // unencoded at this stage.
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            query.append("&");
                            query.append(entry.getKey());
                            query.append("=");
                            query.append(entry.getValue());
                        }

                        // The plain query is encrypted by the network component, which must be a
                        // LocationCore or the cast throws; the result is then text-encoded and
                        // URL-encoded as a whole.
                        AlgoHandle algo = ServiceLocator.network;
                        byte[] bytes = query.toString().getBytes("UTF-8");
                        String encoded = URLEncoder.encode(TextCodec.encode(((LocationCore) algo).encryptXxt(bytes, 1)), "UTF-8");
                        // Platform type 8 adds a sourcefrom marker after the encoded block.
                        commonParams = DeviceInfo.platformType == 8 ? encoded + "&sourcefrom=loadrunner_test" : encoded;
                    } catch (Exception e) {
                    }

                    // Any failure while building the block leaves commonParams empty, and the
                    // request is still sent with that value.
                    String requestUrl = url.append("&commonparmeter=" + commonParams).toString();
                    // Result codes: -1 for no response, the HTTP status when it is not 200, -2 for
                    // no body, -3 when GZipUtils.b throws or gives null, -4 when parseResponse
                    // rejects the reply, 200 once stored, and -100 for anything thrown.
                    int result;
                    try {
                        HttpRequest request = new HttpRequest();
                        request.addSecurityHeaders();
                        request.headers.put("", "111");
                        request.headers.put("Accept-Encoding", "gzip");
                        request.url = requestUrl;
                        request.body = new byte[2];
                        HttpResponse response = ServiceLocator.getRegistry().execute(request);
                        if (response == null) {
                            result = -1;
                        } else {
                            result = response.statusCode;
                            if (result == 200) {
                                byte[] responseBytes = response.bytes;
                                if (responseBytes == null) {
                                    result = -2;
                                } else {
                                    byte[] unzipped;
                                    try {
                                        unzipped = GZipUtils.b(responseBytes);
                                    } catch (Exception e) {
                                        GatewayUtils.logError("loccldreqer", "gzip error", e);
                                        unzipped = null;
                                    }

                                    if (unzipped == null) {
                                        result = -3;
                                    } else {
                                        // The bytes returned by GZipUtils.b are decoded as UTF-8
                                        // text before parsing.
                                        JSONObject config = CloudUpdater.parseResponse(new String(unzipped, StandardCharsets.UTF_8).intern());
                                        if (config == null) {
                                            result = -4;
                                        } else {
                                            BasicCloudConfig cloudConfig = BasicCloudConfig.InstanceHolder.instance;
                                            // updateCache notifies BasicCloudConfig listeners
                                            // before the interval is recomputed.
                                            cloudConfig.updateCache(config);
                                            // Only a positive interval is recomputed, so an
                                            // updater built without the default keeps 0 and never
                                            // reposts. The new value is the config's long, which
                                            // defaults to 10800000 ms (3 h) and is floored at
                                            // 300000 ms (5 min); a configured 60000 becomes
                                            // 300000.
                                            if (updater.intervalMillis > 0L) {
                                                updater.intervalMillis = Math.max(300000L, cloudConfig.getLong(10800000L, ""));
                                            }
                                            result = 200;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        GatewayUtils.logError("loccldreqer", e);
                        result = -100;
                    }

                    GatewayUtils.logVerbose("loccldreqer", "cloud update:" + result);
                }
            });
            scheduleUpdate(intervalMillis);
        }
    };
    public final AlarmScheduler scheduler;
    /**
     * Guards scheduleUpdate: while it is false no task is posted, including the repost at the end
     * of updateTask.
     */
    public volatile boolean started;
    /**
     * Delay between runs in milliseconds. It is 0 unless defaultInterval was passed, and a
     * successful update changes it only when it is already positive.
     */
    public long intervalMillis;

    /**
     * Passing true starts the interval at 10800000 ms, three hours; passing false leaves it at 0.
     */
    public CloudUpdater(TaskHandle taskHandle, boolean defaultInterval) {
        if (defaultInterval) {
            intervalMillis = 10800000L;
        }
        scheduler = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, taskHandle, null);
    }

    // Key of this product's section in the cloud request and response.
    public static String getSourceTag() {
        byte platformType = DeviceInfo.platformType;
        // The tag depends only on platformType, and types not listed here, such as 8, give
        // "unkown".
        switch (platformType) {
            case 0:
                return "";
            case 2:
                return "";
            case 3:
                return "auto";
            case 6:
                return "opensdk";
            case 7:
                return "";
            case 10:
                return "";
            case 11:
                return "traveller";
            case 12:
                return "opensdk";
            default:
                return "unkown";
        }
    }

    /**
     * Accepts only a root with code 1 whose data object holds an entry under getSourceTag() with
     * status 1; that entry's value string is then parsed as a JSON object. For platform 3,
     * {"code":1,"data":{"auto":{"status":1,"value":"{\"k\":5}"}}} yields {"k":5}. Any other shape
     * returns null, and a bad code or status is logged with its details.
     */
    public static JSONObject parseResponse(String response) {
        try {
            JSONObject root = new JSONObject(response);
            if (root.optInt("code", -1) != 1) {
                GatewayUtils.logWarn("loccldreqer", "cloud error time:" + root.optString("timestamp", "") + ",message:" + root.optString("message", ""));
                return null;
            }
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                JSONObject tagObject = data.optJSONObject(getSourceTag());
                if (tagObject != null) {
                    int status = tagObject.optInt("status", -1);
                    if (status != 1) {
                        GatewayUtils.logWarn("loccldreqer", "cloud error status:" + status);
                        return null;
                    }
                    // A missing value becomes an empty string, which org.json rejects with
                    // JSONException, so the result is null.
                    return new JSONObject(tagObject.optString("value", ""));
                }
            }
            return null;
        } catch (JSONException e) {
            GatewayUtils.logError("loccldreqer", e);
            return null;
        }
    }

    /**
     * Cancels updateTask on the scheduler before posting it again with the new delay. A
     * non-positive delay, or started being false, leaves the existing schedule untouched.
     */
    public final void scheduleUpdate(long delayMillis) {
        if (started && delayMillis > 0L) {
            scheduler.cancel(updateTask);
            scheduler.postDelayed(updateTask, delayMillis);
        }
    }
}
