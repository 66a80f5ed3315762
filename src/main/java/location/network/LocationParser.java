/*
 * Turns an HTTP location response into an AmapLocationNetwork. The constructor reads the body,
 * decodes it with the shared ResponseDecoder and passes the result to parseResponse, which maps
 * the fields onto a new location object. An exception on that path leaves location null, and so do
 * an empty body or a non-SUCCESS status. parseResponse also copies the response's cachedBytes into
 * the static RequestDataBuilder.cachedBytes, so parsing affects state used beyond this class.
 */
package location.network;

import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ServiceLocator;
import app.download.HttpResponse;
import app.request.RequestDataBuilder;
import app.request.ResponseDecoder;
import app.utils.GatewayUtils;
import app.text.StringUtils;
import geo.AddressOutput;
import protocol.DecodedResponse;

public final class LocationParser {
    /**
     * Null when the body was empty, when reading or decoding threw, or when the status was not
     * SUCCESS. LocationRequestCallback treats null as a failed response.
     */
    public final AmapLocationNetwork location;

    public LocationParser(HttpResponse httpResponse) {
        super();
        AmapLocationNetwork parsed = null;
        try {
            byte[] data = httpResponse.readBody(httpResponse.body);
            // An empty body is logged but not thrown, so location simply stays null.
            if (data == null || data.length <= 0) {
                GatewayUtils.logWarn("locres", "response is null");
            } else {
                ResponseDecoder decoder = ResponseDecoder.getInstance();
                DecodedResponse response = decoder.decode(data);
                parsed = parseResponse(response);
            }
        } catch (Exception e) {
            GatewayUtils.logError("locres", e);
        }
        this.location = parsed;
    }

    public static AmapLocationNetwork parseResponse(DecodedResponse response) {
        AmapLocationNetwork result = null;
        // Only a SUCCESS status produces a location. Any other status, or a null response, returns
        // null.
        if (response != null && response.status == Status.SUCCESS) {
            AmapLocationNetwork location = new AmapLocationNetwork();
            if (response.info != null) {
                // Concatenating with an empty string converts retype to text whatever its field
                // type is.
                location.setRetype(response.info.retype + "");
            }

            // A missing retype is only logged. Parsing continues and a location is still returned.
            if (StringUtils.isEmpty(location.getRetype())) {
                GatewayUtils.logWarn("locres", "get retype is null:" + StringUtils.toLogString(location));
            }

            if (response.info != null) {
                location.setRdesc(response.info.rdesc + "");
            }

            AddressOutput areaInfo = response.address;
            if (areaInfo != null) {
                // Each address field is copied only when it is non-empty, so blank server values
                // never overwrite the location's defaults.
                if (!StringUtils.isEmpty(areaInfo.adcode)) {
                    location.setAdcode(areaInfo.adcode);
                }

                if (!StringUtils.isEmpty(areaInfo.citycode)) {
                    location.setCitycode(areaInfo.citycode);
                }

                if (!StringUtils.isEmpty(areaInfo.country)) {
                    location.setCountry(areaInfo.country);
                }

                if (!StringUtils.isEmpty(areaInfo.province)) {
                    location.setProvince(areaInfo.province);
                }

                if (!StringUtils.isEmpty(areaInfo.city)) {
                    location.setCity(areaInfo.city);
                }

                if (!StringUtils.isEmpty(areaInfo.district)) {
                    location.setDistrict(areaInfo.district);
                }

                if (areaInfo.road != null && !StringUtils.isEmpty(areaInfo.road.name)) {
                    location.setRoad(areaInfo.road.name);
                }

                if (!StringUtils.isEmpty(areaInfo.street)) {
                    location.setStreet(areaInfo.street);
                }

                if (!StringUtils.isEmpty(areaInfo.number)) {
                    location.setNumber(areaInfo.number);
                }

                if (!StringUtils.isEmpty(areaInfo.aoiname)) {
                    location.setAoiname(areaInfo.aoiname);
                }

                // Only the first POI's name is used. An empty list, or a blank first name, leaves
                // poiname unset.
                if (areaInfo.pois != null && areaInfo.pois.size() > 0 && !StringUtils.isEmpty(response.address.pois.get(0).name)) {
                    location.setPoiname(response.address.pois.get(0).name);
                }

                if (!StringUtils.isEmpty(areaInfo.desc)) {
                    location.setDesc(areaInfo.desc);
                }
            }

            // Accuracy, longitude and latitude come from the first coordinate only. Each is read
            // in its own try, so one failing read does not stop the others.
            if (response.coordinates != null && response.coordinates.size() > 0) {
                try {
                    location.setAccuracy(response.coordinates.get(0).accuracy);
                } catch (Exception e0) {
                    location.setAccuracy(3891.0F);
                    location.setError(true);
                }

                try {
                    location.setLongitude(response.coordinates.get(0).lon);
                } catch (Exception e1) {
                    location.setLongitude(-9999999.0D);
                    location.setError(true);
                }

                try {
                    location.setLatitude(response.coordinates.get(0).lat);
                } catch (Exception e2) {
                    location.setLatitude(-9999999.0D);
                    location.setError(true);
                }
            }

            if (!StringUtils.isEmpty(response.poiId)) {
                location.setPoiid(response.poiId);
            }

            if (!StringUtils.isEmpty(response.floor)) {
                try {
                    // Every 'F' is removed before parsing, so "3F" gives 3 while "B1" throws. A
                    // parse failure leaves floor unset.
                    location.setFloor(Integer.parseInt(response.floor.replace("F", "")));
                } catch (Exception e3) {
                    GatewayUtils.ignore(e3);
                }
            }

            if (response.cachedBytes != null) {
                // A static field that outlives this parse. The latest response with non-null
                // cachedBytes wins, and a response without them keeps the previous value.
                RequestDataBuilder.cachedBytes = response.cachedBytes;
            }

            if (!StringUtils.isEmpty(null)) {
                String mainCell = null;
                location.setMainCell(mainCell);
            }

            if (response.parkInfo != null) {
                location.putOptAttr("parkInfo", response.parkInfo);
            }

            List<Semantics> semantics = response.semantics;
            // Each non-null Semantics entry becomes one JSON object in the array, and null entries
            // are skipped.
            if (semantics != null) {
                JSONArray array = new JSONArray();

                for (Semantics item : semantics) {
                    if (item != null) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("lon", item.getLon());
                            object.put("lat", item.getLat());
                            object.put("confidence", item.getConfidence());
                            object.put("scenes", item.getScenes());
                            // The SemanticsJson helpers return null for missing parts, and
                            // JSONObject.put with a null value removes the key, so absent
                            // sub-objects are left out of the entry.
                            object.put("poi", SemanticsJson.poiToJson(item.getPoi()));
                            object.put("building", SemanticsJson.buildingToJson(item.getBuilding()));
                            object.put("block", SemanticsJson.blockToJson(item.getBlock()));
                            object.put("area", SemanticsJson.areaToJson(item.getArea()));
                            object.put("scode", item.getScode());
                        } catch (JSONException e) {
                            // keep whatever was filled in before the failure
                        }

                        array.put(object);
                    }
                }

                String str = array.toString();
                // array.toString() yields at least "[]", so semantics is set whenever the list is
                // non-null, even when it is empty or every entry was null.
                if (!StringUtils.isEmpty(str)) {
                    location.setSemantics(str);
                }
            }

            location.setCoord(response.gcj ? "0" : "1");
            location.setServerError(0);
            location.setScenarioConfidence(response.confidence);
            location.setResubtype(String.valueOf(response.resubType));
            String controlType = response.controlType;
            if (controlType != null) {
                location.setControlType(controlType);
            }

            result = location;
            // The UTC time is stamped last, after all other fields are set, using the shared
            // cipher service.
            location.setLocationUtcTime(ServiceLocator.cipher.getUtcTime());
        }

        return result;
    }

}
