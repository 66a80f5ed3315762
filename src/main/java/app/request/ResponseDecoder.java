/*
 * Turns a response body into the location parser's DecodedResponse. The body is wrapped in a
 * DecodeInput, then decoded and converted by the shared codec decoder. The result is copied across
 * field by field. Apart from its single instance, this class keeps no state between calls.
 */
package app.request;

import app.protocol.context.DecodeResult;
import app.protocol.input.DecodeInput;
import app.protocol.output.CoordinateOutput;
import app.protocol.output.LocationOutput;
import app.protocol.output.PoiOutput;

import geo.AddressOutput;
import protocol.DecodedResponse;

import java.util.ArrayList;

/**
 * Decodes a network-location response body with the current protocol's decoder (V57) and hands
 * the result on in the form the location parser reads.
 */
public final class ResponseDecoder {
    private static final ResponseDecoder INSTANCE = new ResponseDecoder();

    public static ResponseDecoder getInstance() {
        return INSTANCE;
    }

    public DecodedResponse decode(byte[] body) {
        DecodeInput input = new DecodeInput();
        input.body = body;
        // The codec decoder shares this class's simple name, so it is named in full. Its decode
        // result is cast to DecodeResult before toResponse converts it.
        app.protocol.codec.ResponseDecoder decoder = app.protocol.codec.ResponseDecoder.Holder.INSTANCE;
        app.protocol.response.DecodedResponse decoded = decoder.toResponse((DecodeResult) decoder.decode(input));

        DecodedResponse response = new DecodedResponse();
        response.status = decoded.status;
        DecodedResponse.Info info = new DecodedResponse.Info();
        info.retype = decoded.header.retype;
        response.info = info;
        LocationOutput location = decoded.location;
        // Without a location, address stays unset, but the other fields are still filled.
        if (location != null) {
            AddressOutput address = new AddressOutput();
            address.country = location.country;
            address.province = location.province;
            address.city = location.city;
            address.district = location.district;
            address.adcode = location.adCode;
            address.citycode = location.cityCode;
            // Only the road's name is carried over.
            address.road = new AddressOutput.Road();
            address.road.name = location.road;
            address.street = location.street;
            address.desc = location.address;
            address.aoiname = location.area.name;
            address.pois = new ArrayList<>();
            // Only each nearby POI's name is kept, in the decoder's order.
            for (PoiOutput nearPoi : location.nearPois) {
                AddressOutput.Poi poi = new AddressOutput.Poi();
                poi.name = nearPoi.name;
                address.pois.add(poi);
            }
            response.address = address;
        }
        // With no coordinates the field stays null, while an empty list gives an empty list.
        if (decoded.coordinates != null) {
            response.coordinates = new ArrayList<>();
            for (CoordinateOutput output : decoded.coordinates) {
                DecodedResponse.Coordinate coordinate = new DecodedResponse.Coordinate();
                coordinate.lon = output.longitude;
                coordinate.lat = output.latitude;
                coordinate.accuracy = output.accuracy;
                response.coordinates.add(coordinate);
            }
        }
        // These are copied unchanged: areaCode goes to poiId and areaName to floor. The extra byte
        // array is shared, not copied, as cachedBytes.
        response.poiId = decoded.areaCode;
        response.floor = decoded.areaName;
        response.cachedBytes = decoded.extra;
        response.semantics = decoded.semantics;
        response.resubType = decoded.subType;
        response.controlType = decoded.experiment;
        return response;
    }
}
