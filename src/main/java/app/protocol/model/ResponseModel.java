/*
 * Decodes a protobuf V57 response body into nested message objects, one class per sub-message,
 * each filling its public fields from ByteInput in its own readFrom. The top level reads address
 * details, coordinates, area, flags, road data, semantics and extra bytes; each nested part is
 * created fresh and handed to readMessage, so each level decodes only its own fields. Any field
 * number a class does not list goes to skipField. The semantic POI classes share one field switch
 * through readField, and BuildingInfo adds a floor on top of it.
 */
package app.protocol.model;

import app.protocol.stream.ByteInput;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A V57 response as sent: address, coordinates in millionths of a degree, area, flags, road
 * experiment, semantics and extra bytes, each under its own field number. Unknown fields are
 * skipped.
 */
public final class ResponseModel implements ByteInput.Message {
    /**
     * A repeat of field 1 replaces this object instead of merging into it; every singular field in
     * this file keeps its last occurrence the same way.
     */
    public PoiInfo poiInfo;
    /**
     * Each field 2 appends one coordinate in the order the body carries them; the list is empty,
     * not null, when none come.
     */
    public final ArrayList<PoiCoordinate> coordinates = new ArrayList<>();
    public ResponseArea area;
    public ResponseFlags flags;
    public ResponseRoad road;
    public ArrayList<SemanticInfo> semantics = new ArrayList<>();
    /**
     * An empty array until field 7 arrives, so it is non-null when the body lacks that field.
     */
    public byte[] extra = new byte[0];

    @Override
    public void readFrom(ByteInput input) throws IOException {
        int tag;
        // readTag returning 0 ends the loop; field number 0 is not a valid protobuf field, so it
        // works as the end marker.
        while ((tag = input.readTag()) != 0) {
            // A tag of 34 is (4 << 3) | 2, field 4 with the length-delimited wire type, so the
            // flags message is read next.
            switch (ByteInput.fieldNumber(tag)) {
                case 1: poiInfo = input.readMessage(new PoiInfo()); break;
                case 2: coordinates.add(input.readMessage(new PoiCoordinate())); break;
                case 3: area = input.readMessage(new ResponseArea()); break;
                case 4: flags = input.readMessage(new ResponseFlags()); break;
                case 5: road = input.readMessage(new ResponseRoad()); break;
                case 6: semantics.add(input.readMessage(new SemanticInfo())); break;
                case 7: extra = input.readBytes(); break;
                // skipField gets the whole tag, since its wire type says how many bytes belong to
                // the unknown field; without it the next readTag would start inside that field's
                // value.
                default: input.skipField(tag);
            }
        }
    }

    /**
     * Address details of the location; fields absent from the body keep their defaults, null for
     * strings and 0 for regionLevel.
     */
    public static final class PoiInfo implements ByteInput.Message {
        public String country;
        public String province;
        public String city;
        public String district;
        public String adCode;
        public String cityCode;
        public String road;
        public int regionLevel;
        public String address;
        public String street;
        public String areaName;
        /**
         * Field 12 repeats; every occurrence adds one NearPoi, so the list is empty when the body
         * names no nearby POI.
         */
        public final ArrayList<NearPoi> nearPois = new ArrayList<>();

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: country = input.readString(); break;
                    case 2: province = input.readString(); break;
                    case 3: city = input.readString(); break;
                    case 4: district = input.readString(); break;
                    case 5: adCode = input.readString(); break;
                    case 6: cityCode = input.readString(); break;
                    case 7: road = input.readString(); break;
                    case 8: regionLevel = input.readInt(); break;
                    case 9: address = input.readString(); break;
                    case 10: street = input.readString(); break;
                    case 11: areaName = input.readString(); break;
                    case 12: nearPois.add(input.readMessage(new NearPoi())); break;
                    default: input.skipField(tag);
                }
            }
        }

        public static final class NearPoi implements ByteInput.Message {
            public String name;

            @Override
            public void readFrom(ByteInput input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (ByteInput.fieldNumber(tag) == 1) {
                        name = input.readString();
                    } else {
                        input.skipField(tag);
                    }
                }
            }
        }
    }

    /** A position in millionths of a degree, with its accuracy in metres. */
    public static final class PoiCoordinate implements ByteInput.Message {
        /**
         * Field 1 is longitude and field 2 latitude here, the reverse of CoordinateInfo in the V56
         * message, so swapping these cases would swap the axes.
         */
        public int longitude;
        public int latitude;
        public int accuracy;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: longitude = input.readInt(); break;
                    case 2: latitude = input.readInt(); break;
                    case 3: accuracy = input.readInt(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class ResponseArea implements ByteInput.Message {
        public String areaCode;
        public String areaName;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: areaCode = input.readString(); break;
                    case 2: areaName = input.readString(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class ResponseFlags implements ByteInput.Message {
        public int code;
        public int locType;
        public int retype;
        public int subType;
        /**
         * Keeps field 5 as raw bytes; it stays null when the field is absent, unlike extra, which
         * starts empty.
         */
        public byte[] payload;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: code = input.readInt(); break;
                    case 2: locType = input.readInt(); break;
                    case 3: retype = input.readInt(); break;
                    case 4: subType = input.readInt(); break;
                    case 5: payload = input.readBytes(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class ResponseRoad implements ByteInput.Message {
        public String experiment;
        public String routeId;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: experiment = input.readString(); break;
                    case 2: routeId = input.readString(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class SemanticInfo implements ByteInput.Message {
        public double lat;
        public double lon;
        public String scenes;
        public String scode;
        public double confidence;
        /**
         * poi and building are both read as BuildingInfo, so both can carry a floor; block and
         * area use BasePoiInfo, which skips field 7.
         */
        public BuildingInfo poi;
        public BuildingInfo building;
        public BasePoiInfo block;
        public BasePoiInfo area;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: lat = input.readDouble(); break;
                    case 2: lon = input.readDouble(); break;
                    case 3: scenes = input.readString(); break;
                    case 4: scode = input.readString(); break;
                    case 5: confidence = input.readDouble(); break;
                    case 6: poi = input.readMessage(new BuildingInfo()); break;
                    case 7: building = input.readMessage(new BuildingInfo()); break;
                    case 8: block = input.readMessage(new BasePoiInfo()); break;
                    case 9: area = input.readMessage(new BasePoiInfo()); break;
                    default: input.skipField(tag);
                }
            }
        }

        /**
         * readFrom leaves each field number to readField and skips it only on a false return, so
         * subclasses add numbers by overriding readField alone.
         */
        public static class BasePoiInfo implements ByteInput.Message {
            public String id;
            public String name;
            public double lat;
            public double lon;
            public String categoryIds;
            public double extConfidence;

            @Override
            public void readFrom(ByteInput input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (!readField(input, tag)) {
                        input.skipField(tag);
                    }
                }
            }

            /**
             * True means the value was consumed; false leaves the tag unread so readFrom skips it.
             * Being package-private, it can be overridden only inside this package.
             */
            boolean readField(ByteInput input, int tag) throws IOException {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: id = input.readString(); return true;
                    case 2: name = input.readString(); return true;
                    case 3: lat = input.readDouble(); return true;
                    case 4: lon = input.readDouble(); return true;
                    case 5: categoryIds = input.readString(); return true;
                    case 6: extConfidence = input.readDouble(); return true;
                    default: return false;
                }
            }
        }

        /** A POI or building, which also carries the floor it is on (0 when unknown). */
        public static final class BuildingInfo extends BasePoiInfo {
            public int floor;

            @Override
            boolean readField(ByteInput input, int tag) throws IOException {
                // Field 7 is tested first; other numbers go to BasePoiInfo, so field 2 still sets
                // name while an unlisted field 9 returns false and is skipped.
                if (ByteInput.fieldNumber(tag) == 7) {
                    floor = input.readInt();
                    return true;
                }
                return super.readField(input, tag);
            }
        }
    }
}
