/*
 * Downloads and parses the restriction fence file for GnssRestrictor. Each JSON entry holds
 * encoded "gps" and "net" fence strings plus an md5id; these are decoded into RestrictorFence
 * pairs and appended to the restrictor's parallel lists. The restrictor is marked ready once at
 * least one pair is loaded and both lists have the same length. The download URL comes from the
 * restrictor, so any override applied in GnssRestrictor.init is used here.
 */
package gnss.algo;

import device.info.DeviceInfo;
import app.geofence.FenceLoader;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;
import report.EventReporter;
import app.task.TaskHandle;
import app.text.StringUtils;
import app.utils.GatewayUtils;

public final class RestrictorFenceLoader extends FenceLoader {

        public final GnssRestrictor restrictor;

        public RestrictorFenceLoader(GnssRestrictor restrictor, String cacheDir, TaskHandle handle) {
            super(handle, "GnssRestrictor", cacheDir);
            this.restrictor = restrictor;
        }

        @Override
        public final void onFileLoaded(File file) {
            if (file == null) {
                // A missing file is reported as an event and leaves ready unchanged.
                EventReporter.report(110153, "file is null".getBytes());//埋点上报
                return;
            }

            String fileContent = cn.hutool.core.lang.b.F(file);

            if (StringUtils.isEmpty(fileContent)) {
                GatewayUtils.logInfo("110153", "file read is null");
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(fileContent);
                    // Each entry is parsed in its own try, so a malformed entry is skipped without
                    // losing the others.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            JSONObject fenceJson = (JSONObject) jsonArray.get(i);
                            GnssRestrictor.RestrictorFence gpsFence = GnssRestrictor.RestrictorFence.parseFence(fenceJson.optString("gps", null));
                            GnssRestrictor.RestrictorFence networkFence = GnssRestrictor.RestrictorFence.parseFence(fenceJson.optString("net", null));
                            networkFence.md5Id = fenceJson.optString("md5id", "");
                            // A pair is stored only when its GPS fence parsed, and both lists
                            // always grow together, so index i in one list stays matched to index
                            // i in the other.
                            if (gpsFence != null) {
                                restrictor.gpsFences.add(gpsFence);
                                restrictor.netFences.add(networkFence);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // 校验围栏是否加载完成
                    if (restrictor.gpsFences.size() > 0 && restrictor.gpsFences.size() == restrictor.netFences.size()) {
                        // ready is never cleared here, so a later load that adds no fences leaves
                        // an earlier true value in place.
                        restrictor.ready = true;
                    }
                    GatewayUtils.logInfo("110153", "is ready: " + restrictor.ready + "," + restrictor.gpsFences.size() + "," + DeviceInfo.getChannel());
                } catch (Exception e) {
                    // A top-level parse error leaves previously loaded fences and ready as they
                    // were.
                    GatewayUtils.logInfo("110153", "file parse error: " + e);
                }
            }
        }

        @Override
        public final String getBaseUrl() {
            return restrictor.url;
        }

        @Override
        public final boolean isPerUser() {
            return true;
        }
    }
