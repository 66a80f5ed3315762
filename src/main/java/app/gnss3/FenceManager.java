/*
 * Holds a fence tracker and a file loader. When the loader delivers a file, its text is parsed as
 * a JSON array of objects. Each object's "fence" string is turned into a GeoFence by fromString
 * and tagged with its "md5id", and the resulting list replaces the tracker's fences.
 */
package app.gnss3;

import app.geofence.FenceLoader;
import app.geofence.FenceTracker;
import app.task.TaskHandle;
import app.text.StringUtils;
import com.google.common.collect.f3_2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Geofence manager: loads GNSS fences from file and tracks them.
 */
public final class FenceManager {
    public final FenceTracker fences;
    public final FenceLoader loader;
    public GeoFence currentFence;
    public boolean loaded;

    public FenceManager(TaskHandle taskHandle) {
        this.fences = new FenceTracker();
        String path = android.support.v4.media.a_2.g(new StringBuilder(), cn.hutool.core.lang.b.h, "/fences/gnss");
        this.loader = new FenceLoader(taskHandle, "GnssAs", path) {
            @Override
            public final boolean isPerUser() {
                return f3_2.c;
            }

            @Override
            public final String getBaseUrl() {
                return f3_2.j;
            }

            @Override
            public final void onFileLoaded(File file) {
                // A null file or empty content leaves the tracker's current fences unchanged.
                if (file != null) {
                    String content = cn.hutool.core.lang.b.F(file);
                    if (!StringUtils.isEmpty(content)) {
                        try {
                            JSONArray array = new JSONArray(content);
                            ArrayList list = new ArrayList();

                            for (int i = 0; i < array.length(); ++i) {
                                JSONObject object = (JSONObject) array.get(i);
                                // Any exception while parsing, including one raised when
                                // fromString returns null for an entry, reaches the catch below.
                                // setFences therefore runs only when every entry parses, and an
                                // empty array installs an empty list.
                                GeoFence fence = GeoFence.fromString(object.optString("fence", null));
                                fence.md5Id = object.optString("md5id", "");
                                list.add(fence);
                            }

                            FenceManager.this.fences.setFences(list);
                        } catch (Exception e) {
                            // Malformed fence data is ignored
                        }

                    }
                }
            }
        };
    }

}
