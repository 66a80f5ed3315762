/*
 * Turns a location service response into the app's DecodedResponse in two steps. deserialize
 * converts the input bytes with FormatConverter, parses them into a LocationResponseMessage and
 * records SUCCESS or RES_DEC_ERROR on a ResponseEnvelope. buildResponse then maps that envelope's
 * message into output objects: POI details, the first coordinate, address, scene, name text and
 * semantics. It also copies the envelope's status and typeInfo. When decoding failed the message
 * is unset, so buildResponse returns only the status and typeInfo.
 */
package app.codec;

import app.codec.base.BaseDecoder;
import app.codec.envelope.ResponseEnvelope;
import app.codec.model.RequestPayload;
import app.codec.model.ResponseSource;
import app.proto.message.LocationResponseMessage;
import app.proto.message.ProtoReader;
import app.response.DecodedResponse;
import app.response.input.DecodeInput;
import app.response.output.AreaOutput;
import app.response.output.CategoryOutput;
import app.response.output.CoordinateOutput;
import app.response.output.PoiOutput;
import app.util.codec.ByteUtils;
import app.util.codec.FormatConverter;

import cn.thinkingdata.analytics.utils.f_2;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

public final class ResponseConverter extends BaseDecoder {
    /**
     * Copies the fields shared by every semantic level into the object it is given and returns
     * that same object, so callers can cast it back to the subtype they passed. A null source
     * returns null, and the passed object is then dropped.
     */
    public static Semantics.BasePoi fillPoi(LocationResponseMessage.SemanticInfo.SemanticPoi semanticPoi, Semantics.BasePoi basePoi) {
        if (semanticPoi == null) {
            return null;
        }
        basePoi.setId(semanticPoi.id);
        basePoi.setName(semanticPoi.name);
        basePoi.setLat(semanticPoi.lat);
        basePoi.setLon(semanticPoi.lon);
        basePoi.setCategoryIds(semanticPoi.categoryIds);
        basePoi.setExtConfidence(semanticPoi.extConfidence);
        return basePoi;
    }

    @Override
    public final f_2 serialize(RequestPayload data) {
        throw null;
    }

    /**
     * Expects a DecodeInput. The cast sits outside the try, so another type throws rather than
     * setting a status.
     */
    @Override
    public final RequestPayload deserialize(f_2 data) {
        DecodeInput input = (DecodeInput) data;
        ResponseEnvelope response = new ResponseEnvelope();
        byte[] decodedData = input.data;
        try {
            // Any exception from conversion, reading or parsing is caught below and becomes
            // RES_DEC_ERROR, with the envelope's response left unset. An IOException from read is
            // first wrapped in IllegalArgumentException.
            byte[] formattedData = FormatConverter.convertFormat(decodedData, input.format);
            int length = formattedData.length;
            ProtoReader reader = new ProtoReader(formattedData, length);
            try {
                reader.read(length);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
            LocationResponseMessage msg = new LocationResponseMessage();
            msg.readFrom(reader);
            response.response = msg;
            // SUCCESS is set only after the message has been fully read.
            response.status = Status.SUCCESS;
        } catch (Exception e2) {
            response.status = Status.RES_DEC_ERROR;
        }
        return response;
    }

    /**
     * envelope.typeInfo must be non-null when the message has scene info, since the scene branch
     * writes to it.
     */
    @Override
    public final DecodedResponse buildResponse(ResponseSource data) {
        ResponseEnvelope envelope = (ResponseEnvelope) data;
        DecodedResponse decodedResponse = new DecodedResponse();
        Version version = Version.UNKNOWN;

        decodedResponse.typeInfo = envelope.typeInfo;

        LocationResponseMessage message = envelope.response;
        if (message != null) {
            LocationResponseMessage.PoiInfo poiInfo = message.poiInfo;
            if (poiInfo != null) {
                PoiOutput poiOutput = new PoiOutput();
                String id = poiInfo.id;
                // Each POI string field that is null becomes an empty string, so PoiOutput never
                // carries null for them. score and weight are copied as is.
                if (id == null) {
                    id = "";
                }
                poiOutput.id = id;
                String uid = poiInfo.uid;
                if (uid == null) {
                    uid = "";
                }
                poiOutput.uid = uid;
                String type = poiInfo.type;
                if (type == null) {
                    type = "";
                }
                poiOutput.type = type;
                String tag = poiInfo.tag;
                if (tag == null) {
                    tag = "";
                }
                poiOutput.tag = tag;
                poiOutput.score = poiInfo.score;
                String address = poiInfo.address;
                if (address == null) {
                    address = "";
                }
                poiOutput.address = address;
                String url = poiInfo.url;
                if (url == null) {
                    url = "";
                }
                poiOutput.url = url;
                poiOutput.weight = poiInfo.weight;
                String name = poiInfo.name;
                if (name == null) {
                    name = "";
                }
                poiOutput.name = name;
                String phone = poiInfo.phone;
                if (phone == null) {
                    phone = "";
                }
                poiOutput.phone = phone;
                AreaOutput areaOutput = new AreaOutput();
                areaOutput.value = poiInfo.area;
                poiOutput.area = areaOutput;
                ArrayList<CategoryOutput> categories = new ArrayList<>();
                // Categories are read through message.poiInfo, the same object as poiInfo here,
                // and only categoryId is kept for each.
                for (LocationResponseMessage.PoiInfo.PoiCategory poiCategory : message.poiInfo.categories) {
                    CategoryOutput categoryOutput = new CategoryOutput();
                    categoryOutput.categoryId = poiCategory.categoryId;
                    categories.add(categoryOutput);
                }
                poiOutput.categories = categories;
                decodedResponse.poiOutput = poiOutput;
            }
            // Only the first coordinate is used. The coordinates list itself must be non-null.
            if (message.coordinates.size() > 0) {
                LocationResponseMessage.CoordinateInfo coordinateInfo = (LocationResponseMessage.CoordinateInfo) message.coordinates.get(0);
                CoordinateOutput coordinateOutput = new CoordinateOutput();
                // Millionths of a degree become degrees, rounded half up (mode 4) to 7 places;
                // e.g. 39904212 gives 39.904212.
                coordinateOutput.lat = BigDecimal.valueOf(((double) coordinateInfo.lat) / 1000000.0d).setScale(7, 4).doubleValue();
                coordinateOutput.lon = BigDecimal.valueOf(((double) coordinateInfo.lon) / 1000000.0d).setScale(7, 4).doubleValue();
                coordinateOutput.accuracy = coordinateInfo.accuracy;
                decodedResponse.coordinates = Collections.singletonList(coordinateOutput);
            }
            LocationResponseMessage.AddressInfo addressInfo = message.addressInfo;
            if (addressInfo != null) {
                // address and city are set only when they have text.
                if (ByteUtils.hasText(addressInfo.address)) {
                    decodedResponse.address = addressInfo.address;
                }
                if (ByteUtils.hasText(addressInfo.city)) {
                    decodedResponse.city = addressInfo.city;
                }
            }
            LocationResponseMessage.SceneInfo sceneInfo = message.sceneInfo;
            if (sceneInfo != null) {
                decodedResponse.setSceneCode((short) sceneInfo.code);
                decodedResponse.sceneLevel = (byte) sceneInfo.level;
                byte retype = (byte) sceneInfo.type;
                Byte retypeValue = retype;
                DecodeInput.TypeInfo typeInfo = decodedResponse.typeInfo;
                if (retypeValue == null) {
                    typeInfo.type = null;
                } else {
                    typeInfo.type = retypeValue;
                    // The byte's decimal text is stored. For example, a type of 200 casts to -56
                    // and is stored as "-56".
                    typeInfo.extras.put("retype", Byte.toString(retype));
                }
                decodedResponse.sceneType = (short) sceneInfo.sceneType;
                if (ByteUtils.hasBytes(sceneInfo.sceneText)) {
                    decodedResponse.sceneText = sceneInfo.sceneText;
                }
            }
            LocationResponseMessage.NameInfo nameInfo = message.nameInfo;
            if (nameInfo != null) {
                String nameText = nameInfo.nameText;
                if (nameText != null) {
                    // The text is split on a literal '*', escaped because split takes a regex.
                    // With at least two parts, e.g. "A*B*C", the builder holding "eab:A*ctl:" is
                    // passed with "B" and "*suc:1" to android.support.v4.media.a_2.g, whose result
                    // becomes nameText. Parts after the second are not passed on. Text with no '*'
                    // is kept as is, and null stays null.
                    String[] strings = nameText.split("\\*");
                    if (strings.length >= 2) {
                        nameText = android.support.v4.media.a_2.g(new StringBuilder("eab:").append(strings[0]).append("*ctl:"),
                                strings[1], "*suc:1");
                    }
                }
                decodedResponse.nameText = nameText;
                decodedResponse.nameCode = nameInfo.nameCode;
            }
            ArrayList<LocationResponseMessage.SemanticInfo> semanticList = message.semantics;
            if (!(semanticList == null || semanticList.size() == 0)) {
                ArrayList<Semantics> semantics = new ArrayList();
                for (LocationResponseMessage.SemanticInfo semanticInfo : message.semantics) {
                    Semantics semantic = new Semantics();
                    semantic.setLat(semanticInfo.lat);
                    semantic.setLon(semanticInfo.lon);
                    semantic.setScenes(semanticInfo.scenes);
                    semantic.setScode(semanticInfo.scode);
                    semantic.setConfidence(semanticInfo.confidence);
                    Semantics.Poi poi = new Semantics.Poi();
                    LocationResponseMessage.SemanticInfo.SemanticFloor semanticFloor = semanticInfo.poi;
                    // The floor is set only when the poi entry exists and its floor is non-zero.
                    // If the poi is null, fillPoi returns null and this Poi is dropped.
                    if (!(semanticFloor == null || semanticFloor.floor == 0)) {
                        poi.setFloor(semanticFloor.floor);
                    }
                    semantic.setPoi((Semantics.Poi) fillPoi(semanticInfo.poi, poi));
                    // Building, block and area each get a fresh object, which fillPoi either fills
                    // or replaces with null.
                    semantic.setBuilding((Semantics.Building) fillPoi(semanticInfo.building, new Semantics.Building()));
                    semantic.setBlock((Semantics.Block) fillPoi(semanticInfo.block, new Semantics.Block()));
                    semantic.setArea((Semantics.Area) fillPoi(semanticInfo.area, new Semantics.Area()));
                    semantics.add(semantic);
                }
                decodedResponse.semantics = semantics;
            }
            byte[] rawBytes = message.rawBytes;
            // rawBytes must be non-null. An empty array leaves the output field unset.
            if (rawBytes.length != 0) {
                decodedResponse.rawBytes = rawBytes;
            }
        }
        // The status is copied even when the message is absent, so a decode failure reaches the
        // caller.
        decodedResponse.status = envelope.status;
        return decodedResponse;
    }

    /**
     * The instance is created when this holder class is first initialized, which Java does on the
     * first access to instance.
     */
    public static final class SingletonHolder {
        public static final ResponseConverter instance = new ResponseConverter();
    }
}
