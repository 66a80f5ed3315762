/*
 * Converts the nested parts of a Semantics item (area, block, building and poi) into JSONObjects
 * for LocationParser's semantics array. Each converter returns null for a null input. It also
 * returns null when any put throws JSONException, rather than returning a partial object, so a
 * caller storing the result with put simply leaves out the key. Building and poi add a floor key
 * to the id, name, lon, lat, categoryIds and extConfidence keys that all four share.
 */
package location.network;

import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SemanticsJson {
    /**
     * For example, if lon or lat is a non-finite number, put rejects it and the whole area
     * converts to null rather than an object without coordinates.
     */
    public static JSONObject areaToJson(Semantics.Area area) {
        if (area == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", area.getId());
            obj.put("name", area.getName());
            obj.put("lon", area.getLon());
            obj.put("lat", area.getLat());
            obj.put("categoryIds", area.getCategoryIds());
            obj.put("extConfidence", area.getExtConfidence());

        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

    /**
     * Same contract as areaToJson: null in or any put failure gives null out, never a partial
     * block.
     */
    public static JSONObject blockToJson(Semantics.Block block) {
        if (block == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", block.getId());
            obj.put("name", block.getName());
            obj.put("lon", block.getLon());
            obj.put("lat", block.getLat());
            obj.put("categoryIds", block.getCategoryIds());
            obj.put("extConfidence", block.getExtConfidence());

        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

    /**
     * floor is written first, but a failure in any later put still discards the whole object,
     * floor included.
     */
    public static JSONObject buildingToJson(Semantics.Building building) {
        if (building == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("floor", building.getFloor());
            obj.put("id", building.getId());
            obj.put("name", building.getName());
            obj.put("lon", building.getLon());
            obj.put("lat", building.getLat());
            obj.put("categoryIds", building.getCategoryIds());
            obj.put("extConfidence", building.getExtConfidence());

        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

    /**
     * Same keys as buildingToJson, and the same rule that any failed put turns the whole result
     * into null.
     */
    public static JSONObject poiToJson(Semantics.Poi poi) {
        if (poi == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("floor", poi.getFloor());
            obj.put("id", poi.getId());
            obj.put("name", poi.getName());
            obj.put("lon", poi.getLon());
            obj.put("lat", poi.getLat());
            obj.put("categoryIds", poi.getCategoryIds());
            obj.put("extConfidence", poi.getExtConfidence());

        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

}
