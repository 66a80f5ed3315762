/*
 * Turns a response body into a decode result, and that result into the DecodedResponse that
 * callers use. decode converts the body according to its declared format, reads a ResponseModel
 * from a ByteInput limited to the converted length, and marks the result SUCCESS or RES_DEC_ERROR
 * without throwing. toResponse copies the header and status. When a model exists, it also maps the
 * POI, first coordinate, area, flags, road and semantics sections, skipping any that are missing
 * or empty.
 */
package app.protocol.codec;

import app.protocol.output.AreaOutput;
import app.protocol.output.CoordinateOutput;
import app.protocol.output.LocationOutput;
import app.protocol.output.PoiOutput;

import cn.thinkingdata.analytics.utils.f_2;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import app.protocol.input.DecodeInput;

import app.protocol.message.RequestPayload;
import app.protocol.message.ResponseSource;

import app.protocol.stream.ByteInput;

import app.protocol.base.BaseDecoder;

import app.protocol.model.ResponseModel;

import app.protocol.context.DecodeResult;

import app.protocol.response.DecodedResponse;

import app.util.codec.ByteUtils;
import app.util.codec.FormatConverter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ResponseDecoder extends BaseDecoder {

    /**
     * Lazy-holder singleton, created on first access to Holder.
     */
    public static final class Holder {
        public static final ResponseDecoder INSTANCE = new ResponseDecoder();
    }

    /**
     * Returns null when the source is null, so the matching setter receives null. Otherwise it
     * fills and returns the same object it was given, which lets callers cast it back to its
     * concrete type.
     */
    public static Semantics.BasePoi fillBasePoi(ResponseModel.SemanticInfo.BasePoiInfo basePoiInfo, Semantics.BasePoi basePoi) {
        if (basePoiInfo == null) {
            return null;
        }
        basePoi.setId(basePoiInfo.id);
        basePoi.setName(basePoiInfo.name);
        basePoi.setLat(basePoiInfo.lat);
        basePoi.setLon(basePoiInfo.lon);
        basePoi.setCategoryIds(basePoiInfo.categoryIds);
        basePoi.setExtConfidence(basePoiInfo.extConfidence);
        return basePoi;
    }

    @Override
    public final f_2 encode(RequestPayload requestPayload) {
        throw null;
    }

    @Override
    public final RequestPayload decode(f_2 payload) {
        DecodeInput decodeInput = (DecodeInput) payload;
        DecodeResult decodeResult = new DecodeResult();
        byte[] body = decodeInput.body;
        try {
            // The converted bytes are parsed, not the raw body, and the input limit is set to
            // their full length to bound the read. An IOException from setLimit is wrapped and,
            // like any other failure here, caught below as RES_DEC_ERROR; SUCCESS is set only
            // after readFrom completes.
            byte[] converted = FormatConverter.convertFormat(body, decodeInput.format);
            int length = converted.length;
            ByteInput byteInput = new ByteInput(converted, length);
            try {
                byteInput.setLimit(length);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            ResponseModel responseModel = new ResponseModel();
            responseModel.readFrom(byteInput);
            decodeResult.model = responseModel;
            decodeResult.status = Status.SUCCESS;
        } catch (Exception unused) {
            decodeResult.status = Status.RES_DEC_ERROR;
        }
        return decodeResult;
    }

    @Override
    public final DecodedResponse toResponse(ResponseSource responseSource) {
        // The cast expects the DecodeResult that decode produced.
        DecodeResult decodeResult = (DecodeResult) responseSource;
        DecodedResponse response = new DecodedResponse();
        Version version = Version.UNKNOWN;
        response.header = decodeResult.header;
        ResponseModel responseModel = decodeResult.model;
        if (responseModel != null) {
            ResponseModel.PoiInfo poiInfo = responseModel.poiInfo;
            if (poiInfo != null) {
                LocationOutput locationOutput = new LocationOutput();
                // Missing text fields become empty strings, so country, province, city, district,
                // city code, road, address and street are never null in the output; adCode and
                // regionLevel are copied as they are.
                String fallback = "";
                String country = poiInfo.country;
                if (country == null) {
                    country = "";
                }
                locationOutput.country = country;
                String province = poiInfo.province;
                if (province == null) {
                    province = "";
                }
                locationOutput.province = province;
                String city = poiInfo.city;
                if (city == null) {
                    city = "";
                }
                locationOutput.city = city;
                String district = poiInfo.district;
                if (district == null) {
                    district = "";
                }
                locationOutput.district = district;
                locationOutput.adCode = poiInfo.adCode;
                String cityCode = poiInfo.cityCode;
                if (cityCode == null) {
                    cityCode = "";
                }
                locationOutput.cityCode = cityCode;
                String road = poiInfo.road;
                if (road == null) {
                    road = "";
                }
                locationOutput.road = road;
                locationOutput.regionLevel = poiInfo.regionLevel;
                String address = poiInfo.address;
                if (address == null) {
                    address = "";
                }
                locationOutput.address = address;
                String street = poiInfo.street;
                if (street != null) {
                    fallback = street;
                }
                locationOutput.street = fallback;
                AreaOutput areaOutput = new AreaOutput();
                areaOutput.name = poiInfo.areaName;
                locationOutput.area = areaOutput;
                // Only the name of each nearby POI is kept, in response order; the area output
                // likewise carries only its name.
                ArrayList<PoiOutput> nearPoiOutputs = new ArrayList<PoiOutput>();
                Iterator<ResponseModel.PoiInfo.NearPoi> it = ((ArrayList<ResponseModel.PoiInfo.NearPoi>) responseModel.poiInfo.nearPois).iterator();
                while (it.hasNext()) {
                    ResponseModel.PoiInfo.NearPoi nearPoi = it.next();
                    PoiOutput poiOutput = new PoiOutput();
                    poiOutput.name = nearPoi.name;
                    nearPoiOutputs.add(poiOutput);
                }
                locationOutput.nearPois = nearPoiOutputs;
                response.location = locationOutput;
            }
            // Only the first coordinate is used. Its integer values are divided by 1,000,000 and
            // rounded half-up (mode 4) to 7 decimal places, so 116397128 becomes 116.397128.
            if (responseModel.coordinates.size() > 0) {
                ResponseModel.PoiCoordinate coordinate = (ResponseModel.PoiCoordinate) responseModel.coordinates.get(0);
                CoordinateOutput coordinateOutput = new CoordinateOutput();
                coordinateOutput.longitude = BigDecimal.valueOf(((double) coordinate.longitude) / 1000000.0d).setScale(7, 4).doubleValue();
                coordinateOutput.latitude = BigDecimal.valueOf(((double) coordinate.latitude) / 1000000.0d).setScale(7, 4).doubleValue();
                coordinateOutput.accuracy = coordinate.accuracy;
                response.coordinates = Collections.singletonList(coordinateOutput);
            }
            ResponseModel.ResponseArea responseArea = responseModel.area;
            if (responseArea != null) {
                String areaCode = responseArea.areaCode;
                // Area code and name are copied only when they have text.
                if (ByteUtils.hasText(areaCode)) {
                    response.areaCode = areaCode;
                }
                String areaName = responseArea.areaName;
                if (ByteUtils.hasText(areaName)) {
                    response.areaName = areaName;
                }
            }
            ResponseModel.ResponseFlags flags = responseModel.flags;
            if (flags != null) {
                // The flag fields are narrowed by casts, so values outside the short or byte range
                // wrap around. The retype is stored on the header and also recorded in its values
                // map as a decimal string, so retype 3 becomes "3". The payload is copied only
                // when it has bytes.
                response.setCode((short) flags.code);
                response.locType = (byte) flags.locType;
                byte retype = (byte) flags.retype;
                Byte boxedRetype = retype;
                DecodeInput.Header header = response.header;
                if (boxedRetype == null) {
                    header.retype = null;
                } else {
                    header.retype = boxedRetype;
                    header.values.put("retype", Byte.toString(retype));
                }
                response.subType = (short) flags.subType;
                if (ByteUtils.hasBytes(flags.payload)) {
                    response.payload = flags.payload;
                }
            }
            ResponseModel.ResponseRoad responseRoad = responseModel.road;
            if (responseRoad != null) {
                String experiment = responseRoad.experiment;
                if (experiment != null) {
                    // The experiment string is split on a literal asterisk. With at least two
                    // parts, the helper receives a builder holding "eab:", the first part and
                    // "*ctl:", plus the second part and "*suc:1", and its result replaces the
                    // string; parts after the second are not passed on. With fewer parts, or a
                    // null value, the string passes through unchanged.
                    String[] split = experiment.split("\\*");
                    if (split.length >= 2) {
                        experiment = android.support.v4.media.a_2.g(new StringBuilder("eab:").append(split[0]).append("*ctl:"),
                                split[1], "*suc:1");
                    }
                }
                response.experiment = experiment;
                response.routeId = responseRoad.routeId;
            }
            ArrayList<ResponseModel.SemanticInfo> semantics = responseModel.semantics;
            // Semantics are mapped only when the list is non-empty. Each item copies position,
            // scenes, scode and confidence, then fills its poi, building, block and area from the
            // matching parts of the source.
            if (semantics != null && semantics.size() != 0) {
                ArrayList<Semantics> semanticsList = new ArrayList<Semantics>();
                for (ResponseModel.SemanticInfo semanticsRes : (ArrayList<ResponseModel.SemanticInfo>) responseModel.semantics) {
                    Semantics semanticsItem = new Semantics();
                    semanticsItem.setLat(semanticsRes.lat);
                    semanticsItem.setLon(semanticsRes.lon);
                    semanticsItem.setScenes(semanticsRes.scenes);
                    semanticsItem.setScode(semanticsRes.scode);
                    semanticsItem.setConfidence(semanticsRes.confidence);
                    Semantics.Poi poi = new Semantics.Poi();
                    Semantics.Building building = new Semantics.Building();
                    Semantics.Block block = new Semantics.Block();
                    Semantics.Area area = new Semantics.Area();
                    semanticsItem.setPoi((Semantics.Poi) fillBasePoi(semanticsRes.poi, poi));
                    ResponseModel.SemanticInfo.BuildingInfo buildingInfo = semanticsRes.poi;
                    // A floor of 0 is treated as absent. The floor is set on the same poi object
                    // that was already filled and handed to setPoi, so no second setter call is
                    // made.
                    if (buildingInfo != null) {
                        int floor = buildingInfo.floor;
                        if (floor != 0) {
                            poi.setFloor(floor);
                        }
                    }
                    semanticsItem.setBuilding((Semantics.Building) fillBasePoi(semanticsRes.building, building));
                    ResponseModel.SemanticInfo.BuildingInfo buildingInfo2 = semanticsRes.building;
                    if (buildingInfo2 != null) {
                        int floor2 = buildingInfo2.floor;
                        if (floor2 != 0) {
                            building.setFloor(floor2);
                        }
                    }
                    semanticsItem.setBlock((Semantics.Block) fillBasePoi(semanticsRes.block, block));
                    semanticsItem.setArea((Semantics.Area) fillBasePoi(semanticsRes.area, area));
                    semanticsList.add(semanticsItem);
                }
                response.semantics = semanticsList;
            }
            byte[] extra = responseModel.extra;
            // The extra bytes are attached only when they are non-empty.
            if (extra.length != 0) {
                response.extra = extra;
            }
        }
        // The decode status is carried over whether or not a model was read, so a failed decode
        // still returns a response marked RES_DEC_ERROR with only the header set.
        response.status = decodeResult.status;
        return response;
    }
}
