/*
 * Decodes a protobuf V56 response body into a tree of plain message objects, each of which fills
 * its own public fields from a ByteInput. Every readFrom follows one pattern: read a tag, pick the
 * field by its number, read the value with the matching ByteInput call, and hand any number it
 * does not list to skipField. Nested messages are read by creating a fresh instance and passing it
 * to readMessage, so each level decodes only its own fields. The semantic POI types share one
 * field switch through readField, which SemanticFloor extends with a floor field.
 */
package app.proto.message;

import app.protocol.stream.ByteInput;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A V56 response as sent: POI, coordinates in millionths of a degree, address, scene, name,
 * semantics and raw bytes, each under its own field number. Unknown fields are skipped.
 */
public final class LocationResponseMessage implements ByteInput.Message {
    /**
     * Singular fields keep the last occurrence: a second field 1 in the body replaces the earlier
     * PoiInfo rather than merging with it.
     */
    public PoiInfo poiInfo;
    /**
     * Repeated field: each field 2 appends one entry in body order, and the list is empty, not
     * null, when none arrive.
     */
    public final ArrayList<CoordinateInfo> coordinates = new ArrayList<>();
    public AddressInfo addressInfo;
    public SceneInfo sceneInfo;
    public NameInfo nameInfo;
    /**
     * Also repeated, one entry per field 6; unlike coordinates this list is not final, so other
     * code may replace it.
     */
    public ArrayList<SemanticInfo> semantics = new ArrayList<>();
    /**
     * Starts as an empty array, so it is non-null when the body has no field 7.
     */
    public byte[] rawBytes = new byte[0];

    @Override
    public void readFrom(ByteInput input) throws IOException {
        int tag;
        // The loop ends when readTag returns 0; protobuf never uses field number 0, so 0 can mark
        // the end of the input.
        while ((tag = input.readTag()) != 0) {
            // By the protobuf key layout that ProtoWriter.writeTag also writes, the field number
            // is the tag without its low three wire-type bits: tag 18 is field 2 with wire type 2,
            // so it appends one CoordinateInfo.
            switch (ByteInput.fieldNumber(tag)) {
                case 1: poiInfo = input.readMessage(new PoiInfo()); break;
                case 2: coordinates.add(input.readMessage(new CoordinateInfo())); break;
                case 3: addressInfo = input.readMessage(new AddressInfo()); break;
                case 4: sceneInfo = input.readMessage(new SceneInfo()); break;
                case 5: nameInfo = input.readMessage(new NameInfo()); break;
                case 6: semantics.add(input.readMessage(new SemanticInfo())); break;
                case 7: rawBytes = input.readBytes(); break;
                // Unknown numbers are skipped, not rejected; the whole tag is passed because its
                // wire type tells how far to skip, so the next readTag starts at the following
                // field.
                default: input.skipField(tag);
            }
        }
    }

    /**
     * Fields absent from the body keep their defaults, null for strings and 0 for score and
     * weight, since readFrom sets only what it reads.
     */
    public static final class PoiInfo implements ByteInput.Message {
        public String id;
        public String uid;
        public String type;
        public String tag;
        public double score;
        public String address;
        public String url;
        public int weight;
        public String name;
        public String phone;
        public String area;
        /**
         * Field 12 may repeat; each occurrence adds one PoiCategory.
         */
        public final ArrayList<PoiCategory> categories = new ArrayList<>();

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: id = input.readString(); break;
                    case 2: uid = input.readString(); break;
                    case 3: type = input.readString(); break;
                    // this.tag is needed because the loop variable tag hides the String field of
                    // the same name; a bare tag would name the loop's int.
                    case 4: this.tag = input.readString(); break;
                    case 5: score = input.readDouble(); break;
                    case 6: address = input.readString(); break;
                    case 7: url = input.readString(); break;
                    case 8: weight = input.readInt(); break;
                    case 9: name = input.readString(); break;
                    case 10: phone = input.readString(); break;
                    case 11: area = input.readString(); break;
                    case 12: categories.add(input.readMessage(new PoiCategory())); break;
                    default: input.skipField(tag);
                }
            }
        }

        public static final class PoiCategory implements ByteInput.Message {
            public String categoryId;

            @Override
            public void readFrom(ByteInput input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (ByteInput.fieldNumber(tag) == 1) {
                        categoryId = input.readString();
                    } else {
                        input.skipField(tag);
                    }
                }
            }
        }
    }

    /** A position in millionths of a degree, with its accuracy in metres. */
    public static final class CoordinateInfo implements ByteInput.Message {
        public int lat;
        public int lon;
        public int accuracy;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: lat = input.readInt(); break;
                    case 2: lon = input.readInt(); break;
                    case 3: accuracy = input.readInt(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class AddressInfo implements ByteInput.Message {
        public String address;
        public String city;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: address = input.readString(); break;
                    case 2: city = input.readString(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class SceneInfo implements ByteInput.Message {
        public int code;
        public int level;
        public int type;
        public int sceneType;
        /**
         * Holds field 5 as raw bytes; nothing here decodes them, and it stays null when the field
         * is absent.
         */
        public byte[] sceneText;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: code = input.readInt(); break;
                    case 2: level = input.readInt(); break;
                    case 3: type = input.readInt(); break;
                    case 4: sceneType = input.readInt(); break;
                    case 5: sceneText = input.readBytes(); break;
                    default: input.skipField(tag);
                }
            }
        }
    }

    public static final class NameInfo implements ByteInput.Message {
        public String nameText;
        public int nameCode;

        @Override
        public void readFrom(ByteInput input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (ByteInput.fieldNumber(tag)) {
                    case 1: nameText = input.readString(); break;
                    case 2: nameCode = input.readInt(); break;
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
         * Only field 6 is read as a SemanticFloor, so only this entry can carry a floor; building,
         * block and area use SemanticPoi, which skips field 7.
         */
        public SemanticFloor poi;
        public SemanticPoi building;
        public SemanticPoi block;
        public SemanticPoi area;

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
                    case 6: poi = input.readMessage(new SemanticFloor()); break;
                    case 7: building = input.readMessage(new SemanticPoi()); break;
                    case 8: block = input.readMessage(new SemanticPoi()); break;
                    case 9: area = input.readMessage(new SemanticPoi()); break;
                    default: input.skipField(tag);
                }
            }
        }

        /**
         * readFrom hands each tag to readField and skips the field only when readField returns
         * false, which lets a subclass add field numbers without copying the loop.
         */
        public static class SemanticPoi implements ByteInput.Message {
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
             * Returns true when it consumed the field's value, false to leave the tag for readFrom
             * to skip; being package-private, it can be overridden only inside this package.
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

        /** The POI a semantic names, with the floor it is on (0 when unknown). */
        public static final class SemanticFloor extends SemanticPoi {
            public int floor;

            @Override
            boolean readField(ByteInput input, int tag) throws IOException {
                // Field 7 is checked before the base numbers, so a floor is read here and anything
                // else falls through to SemanticPoi; field 3, for example, still sets lat.
                if (ByteInput.fieldNumber(tag) == 7) {
                    floor = input.readInt();
                    return true;
                }
                return super.readField(input, tag);
            }
        }
    }
}
