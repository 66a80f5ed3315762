/*
 * Loads model arrays from JSON onto an instance: child links, thresholds, feature indices, classes
 * and a feature-flag array. load returns whether parsing succeeded and reports an event carrying
 * the JSON and file name when a required key is missing or not an array.
 */
package app.gnss3;

import com.google.common.collect.f3_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.scheduler.AlarmScheduler;
import app.task.Scheduler;
import report.EventReporter;
import app.text.StringUtils;

public final class DecisionTree2 {
    public int[] leftChildren;
    public int[] rightChildren;
    public double[] thresholds;
    public int[] featureIndices;
    public int[] classes;
    public boolean enabled = false;
    public String modelName = "";
    public final Scheduler scheduler;

    public DecisionTree2(AlarmScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static boolean load(DecisionTree2 tree, String json, String fileName) {
        tree.getClass();
        // Empty input returns false without reporting anything. getJSONArray throws when a key is
        // missing, and the catch then reports and returns false; arrays assigned before the
        // failing key stay set on the tree.
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                tree.leftChildren = toIntArray(jsonObject.getJSONArray("leftChilds"));
                tree.rightChildren = toIntArray(jsonObject.getJSONArray("rightChilds"));
                tree.featureIndices = toIntArray(jsonObject.getJSONArray("indices"));
                tree.classes = toIntArray(jsonObject.getJSONArray("classes"));
                JSONArray jsonArray = jsonObject.getJSONArray("thresholds");
                double[] thresholdValues = null;
                if (jsonArray != null) {
                    // On a malformed entry the array keeps the values read so far.
                    try {
                        thresholdValues = new double[jsonArray.length()];
                        for (int index = 0; index < jsonArray.length(); index++) {
                            thresholdValues[index] = jsonArray.getDouble(index);
                        }
                    } catch (JSONException ignored) {
                    }
                }
                tree.thresholds = thresholdValues;
                // The feature-flag array goes to a static field outside this tree, so the last
                // successful load decides its value.
                f3_2.n = toIntArray(jsonObject.getJSONArray("featureflag"));
                return true;
            } catch (Exception e) {
                EventReporter.report(100225, ("model load error strJson:" + json + "\uff0cfileName:" + fileName).getBytes());
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null only for a null array. A non-integer entry stops the loop and the remaining
     * slots stay 0, so [1, "x", 3] gives [1, 0, 0].
     */
    public static int[] toIntArray(JSONArray jsonArray) {
        int[] values = null;
        if (jsonArray == null) {
            return null;
        }
        try {
            values = new int[jsonArray.length()];
            for (int index = 0; index < jsonArray.length(); index++) {
                values[index] = jsonArray.getInt(index);
            }
        } catch (JSONException ignored) {
        }
        return values;
    }
}
