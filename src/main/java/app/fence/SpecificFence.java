/*
 * Describes one rectangular fence parsed from a single JSON line: its bounds, a POI id, a locator
 * type and a list of locators sorted by descending priority. distance is filled in by the loader
 * and defines the natural order, so sorting fences puts the nearest first.
 */
package app.fence;

import app.geofence.RectFence;
import app.text.StringUtils;
import text.TextTransform;
import app.utils.GatewayUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public final class SpecificFence extends RectFence implements Comparable {

    public String amapId;

    /**
     * Holds the FenceLocator entries, which parse leaves ordered highest priority first.
     */
    public final ArrayList locators = new ArrayList();

    /**
     * Selects which bucket the fence goes into, and defaults to 1 when the JSON has no
     * locatorType.
     */
    public int locatorType;
    /**
     * Holds the distance from the last known fix, which the loader sets before sorting. It is 0
     * until then.
     */
    public double distance;

    public SpecificFence(double minLat, double minLng, double maxLat, double maxLng) {
        super(minLat, minLng, maxLat, maxLng);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpecificFence{")
                .append("amapID='").append(this.amapId)
                .append("', locators=").append(this.locators)
                .append(", distance=").append(this.distance)
                .append(", mLittleLat=").append(this.minLng)
                .append(", mBigLat=").append(this.maxLng)
                .append(", mLittleLng=").append(this.minLat)
                .append(", mBigLng=").append(this.maxLat)
                .append('}');
        return sb.toString();
    }

    /**
     * 内嵌定位器描述
     * <p>
     * 从围栏 JSON 的 locator 数组元素（code / iod / scene / pri）解析得到。
     */
    public static final class FenceLocator {

        public String code;   // 对应 JSON 字段 "code"
        public String scene;  // 对应 JSON 字段 "scene"
        public int priority;  // 对应 JSON 字段 "pri"
        public int iod;       // 对应 JSON 字段 "iod"

        @Override
        public String toString() {
            // Prints in the order code, iod, scene, priority.
            return "#" + this.code + "," + this.iod + "," + this.scene + "," + this.priority;
        }
    }

    /**
     * Returns null in four cases: the transformed text is empty or doesn't start with '{', the
     * locator array is missing or empty, or any parse error occurs. Callers treat null as a
     * skipped line.
     */
    public static SpecificFence parse(String property) {
        // 1) 文本转换
        String jsonStr = TextTransform.transform(property);
        if (StringUtils.isEmpty(jsonStr) || !jsonStr.startsWith("{")) {
            return null;
        }

        try {
            JSONObject OBJ = new JSONObject(jsonStr);

            // 2) 解析矩形围栏四个边界
            double minLat  = OBJ.optDouble("minLat");
            // optDouble yields NaN for any missing bound, here and for minLat above, and that NaN
            // passes into the fence unchecked.
            double minLng  = OBJ.optDouble("minLon");
            double maxLat  = OBJ.optDouble("maxLat");
            double maxLng  = OBJ.optDouble("maxLon");

            // 3) 解析 locator 列表
            JSONArray jsonArray = OBJ.optJSONArray("locator");
            if (jsonArray == null || jsonArray.length() == 0) {
                String msg = "围栏locator字段为空:" + jsonStr;
                GatewayUtils.logWarn("IndoorFence", msg);
                return null;
            }

            // 4) 构造 SpecificFence
            SpecificFence fence = new SpecificFence(minLat, minLng, maxLat, maxLng);

            // 取出内部 list
            ArrayList locatorList = fence.locators;

            // 5) 补上其他字段
            fence.amapId      = OBJ.optString("poi");
            fence.locatorType = OBJ.optInt("locatorType", 1);

            // 6) 遍历数组，把每个对象转为 FenceLocator
            int i = 0;
            while (i < jsonArray.length()) {
                // A non-object element gives null here. The NullPointerException that follows is
                // caught below and discards the whole fence.
                JSONObject item = jsonArray.optJSONObject(i);

                SpecificFence.FenceLocator locator = new SpecificFence.FenceLocator();
                locator.code      = item.optString("code");
                locator.iod       = item.optInt("iod");
                locator.scene     = item.optString("scene");
                // A missing pri defaults to 0, which sorts after any positive priority.
                locator.priority  = item.optInt("pri");   // "pri" -> priority

                locatorList.add(locator);
                i++;
            }
            // 按 priority 从高到低排序
            Collections.sort(locatorList, new LocatorPriorityComparator());
            return fence;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int compareTo(Object another) {
        SpecificFence other = (SpecificFence) another;
        // Sorts ascending by distance, so a fence at 120 comes before one at 450.
        return Double.compare(this.distance, other.distance);
    }
}
