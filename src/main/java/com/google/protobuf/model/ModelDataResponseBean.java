package com.google.protobuf.model;

import text.ByteStringUtils;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ModelDataResponseBean {
    private ModelDataResponseBean() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum AreaLevel
            implements Internal.EnumLite {
        TILE(0),
        LINK(1),
        CITY(2),
        GLOBAL(3),
        CUSTOM(4),
        POINT(5),
        UNRECOGNIZED(-1);

        public static final int CITY_VALUE = 2;
        public static final int CUSTOM_VALUE = 4;
        public static final int GLOBAL_VALUE = 3;
        public static final int LINK_VALUE = 1;
        public static final int POINT_VALUE = 5;
        public static final int TILE_VALUE = 0;
        private static final Internal.EnumLiteMap<AreaLevel> internalValueMap =
                new Internal.EnumLiteMap<AreaLevel>() {
                    @Override
                    public AreaLevel findValueByNumber(int number) {
                        return AreaLevel.forNumber(number);
                    }
                };
        private final int value;

        AreaLevel(int value) {
            this.value = value;
        }

        @Deprecated
        public static AreaLevel valueOf(int value) {
            return forNumber(value);
        }

        public static AreaLevel forNumber(int value) {
            switch (value) {
                case 0:
                    return TILE;
                case 1:
                    return LINK;
                case 2:
                    return CITY;
                case 3:
                    return GLOBAL;
                case 4:
                    return CUSTOM;
                case 5:
                    return POINT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AreaLevel> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return AreaLevelVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final class AreaLevelVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new AreaLevelVerifier();

            private AreaLevelVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return AreaLevel.forNumber(number) != null;
            }
        }
    }

    public static final class FileModel
            extends GeneratedMessageLite<FileModel, FileModel.Builder>
            implements FileModelOrBuilder {
        public static final int CRC_FIELD_NUMBER = 2;
        private static final FileModel DEFAULT_INSTANCE;
        public static final int SK_FIELD_NUMBER = 4;
        public static final int URL_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 3;
        private static volatile Parser<FileModel> PARSER;
        private String crc_ = "";
        private String sk_ = "";
        private String url_ = "";
        private String version_ = "";

        static {
            FileModel fileModel = new FileModel();
            DEFAULT_INSTANCE = fileModel;
            GeneratedMessageLite.registerDefaultInstance(FileModel.class, fileModel);
        }

        private FileModel() {
        }

        public static FileModel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FileModel prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static FileModel parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FileModel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FileModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FileModel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FileModel parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FileModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FileModel parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FileModel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FileModel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FileModel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FileModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FileModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<FileModel>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<FileModel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void clearCrc() {
            this.crc_ = getDefaultInstance().getCrc();
        }

        private void clearSk() {
            this.sk_ = getDefaultInstance().getSk();
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }

        private void setCrc(String value) {
            Objects.requireNonNull(value);
            this.crc_ = value;
        }

        private void setCrcBytes(ByteString value) {
            this.crc_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setSk(String value) {
            Objects.requireNonNull(value);
            this.sk_ = value;
        }

        private void setSkBytes(ByteString value) {
            this.sk_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setUrl(String value) {
            Objects.requireNonNull(value);
            this.url_ = value;
        }

        private void setUrlBytes(ByteString value) {
            this.url_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setVersion(String value) {
            Objects.requireNonNull(value);
            this.version_ = value;
        }

        private void setVersionBytes(ByteString value) {
            this.version_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new FileModel();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"url_", "crc_", "version_", "sk_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FileModel> parser = PARSER;
                    if (parser == null) {
                        synchronized (FileModel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public String getCrc() {
            return this.crc_;
        }

        @Override
        public ByteString getCrcBytes() {
            return ByteString.copyFromUtf8(this.crc_);
        }

        @Override
        public String getSk() {
            return this.sk_;
        }

        @Override
        public ByteString getSkBytes() {
            return ByteString.copyFromUtf8(this.sk_);
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        @Override
        public String getVersion() {
            return this.version_;
        }

        @Override
        public ByteString getVersionBytes() {
            return ByteString.copyFromUtf8(this.version_);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<FileModel, Builder>
                implements FileModelOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder clearCrc() {
                copyOnWrite();
                ((FileModel) this.instance).clearCrc();
                return this;
            }

            public Builder clearSk() {
                copyOnWrite();
                ((FileModel) this.instance).clearSk();
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((FileModel) this.instance).clearUrl();
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                ((FileModel) this.instance).clearVersion();
                return this;
            }

            @Override
            public String getCrc() {
                return ((FileModel) this.instance).getCrc();
            }

            @Override
            public ByteString getCrcBytes() {
                return ((FileModel) this.instance).getCrcBytes();
            }

            @Override
            public String getSk() {
                return ((FileModel) this.instance).getSk();
            }

            @Override
            public ByteString getSkBytes() {
                return ((FileModel) this.instance).getSkBytes();
            }

            @Override
            public String getUrl() {
                return ((FileModel) this.instance).getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return ((FileModel) this.instance).getUrlBytes();
            }

            @Override
            public String getVersion() {
                return ((FileModel) this.instance).getVersion();
            }

            @Override
            public ByteString getVersionBytes() {
                return ((FileModel) this.instance).getVersionBytes();
            }

            public Builder setCrc(String value) {
                copyOnWrite();
                ((FileModel) this.instance).setCrc(value);
                return this;
            }

            public Builder setCrcBytes(ByteString value) {
                copyOnWrite();
                ((FileModel) this.instance).setCrcBytes(value);
                return this;
            }

            public Builder setSk(String value) {
                copyOnWrite();
                ((FileModel) this.instance).setSk(value);
                return this;
            }

            public Builder setSkBytes(ByteString value) {
                copyOnWrite();
                ((FileModel) this.instance).setSkBytes(value);
                return this;
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((FileModel) this.instance).setUrl(value);
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((FileModel) this.instance).setUrlBytes(value);
                return this;
            }

            public Builder setVersion(String value) {
                copyOnWrite();
                ((FileModel) this.instance).setVersion(value);
                return this;
            }

            public Builder setVersionBytes(ByteString value) {
                copyOnWrite();
                ((FileModel) this.instance).setVersionBytes(value);
                return this;
            }
        }
    }

    public interface FileModelOrBuilder extends MessageLiteOrBuilder {
        String getCrc();

        ByteString getCrcBytes();

        String getSk();

        ByteString getSkBytes();

        String getUrl();

        ByteString getUrlBytes();

        String getVersion();

        ByteString getVersionBytes();
    }

    public static final class Point
            extends GeneratedMessageLite<Point, Point.Builder>
            implements PointOrBuilder {
        public static final int LATITUDE_FIELD_NUMBER = 2;
        public static final int LONGITUDE_FIELD_NUMBER = 1;
        private static final Point DEFAULT_INSTANCE;
        private static volatile Parser<Point> PARSER;
        private int latitude_;
        private int longitude_;

        static {
            Point point = new Point();
            DEFAULT_INSTANCE = point;
            GeneratedMessageLite.registerDefaultInstance(Point.class, point);
        }

        private Point() {
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Point prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Point parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Point parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Point parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Point parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Point parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Point parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Point>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Point> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void clearLatitude() {
            this.latitude_ = 0;
        }

        private void clearLongitude() {
            this.longitude_ = 0;
        }

        private void setLatitude(int value) {
            this.latitude_ = value;
        }

        private void setLongitude(int value) {
            this.longitude_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new Point();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"longitude_", "latitude_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Point> parser = PARSER;
                    if (parser == null) {
                        synchronized (Point.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public int getLatitude() {
            return this.latitude_;
        }

        @Override
        public int getLongitude() {
            return this.longitude_;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<Point, Builder>
                implements PointOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((Point) this.instance).clearLatitude();
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((Point) this.instance).clearLongitude();
                return this;
            }

            @Override
            public int getLatitude() {
                return ((Point) this.instance).getLatitude();
            }

            @Override
            public int getLongitude() {
                return ((Point) this.instance).getLongitude();
            }

            public Builder setLatitude(int value) {
                copyOnWrite();
                ((Point) this.instance).setLatitude(value);
                return this;
            }

            public Builder setLongitude(int value) {
                copyOnWrite();
                ((Point) this.instance).setLongitude(value);
                return this;
            }
        }
    }

    public interface PointOrBuilder extends MessageLiteOrBuilder {
        int getLatitude();

        int getLongitude();
    }

    public static final class YawReject
            extends GeneratedMessageLite<YawReject, YawReject.Builder>
            implements YawRejectOrBuilder {
        public static final int CATEGORYIDS_FIELD_NUMBER = 4;
        private static final YawReject DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int POINTS_FIELD_NUMBER = 3;
        private static volatile Parser<YawReject> PARSER;
        private String categoryIds_ = "";
        private String id_ = "";
        private String name_ = "";
        private Internal.ProtobufList<Point> points_ = emptyProtobufList();

        static {
            YawReject yawReject = new YawReject();
            DEFAULT_INSTANCE = yawReject;
            GeneratedMessageLite.registerDefaultInstance(YawReject.class, yawReject);
        }

        private YawReject() {
        }

        public static YawReject getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(YawReject prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static YawReject parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static YawReject parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YawReject parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YawReject parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YawReject parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YawReject parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YawReject parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YawReject parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YawReject parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YawReject parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static YawReject parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static YawReject parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<YawReject>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<YawReject> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void addAllPoints(Iterable<? extends Point> values) {
            ensurePointsIsMutable();
            AbstractMessageLite.addAll(values, this.points_);
        }

        private void addPoints(int index, Point value) {
            Objects.requireNonNull(value);
            ensurePointsIsMutable();
            this.points_.add(index, value);
        }

        private void addPoints(int index, Point.Builder builderForValue) {
            ensurePointsIsMutable();
            this.points_.add(index, builderForValue.build());
        }

        private void addPoints(Point value) {
            Objects.requireNonNull(value);
            ensurePointsIsMutable();
            this.points_.add(value);
        }

        private void addPoints(Point.Builder builderForValue) {
            ensurePointsIsMutable();
            this.points_.add(builderForValue.build());
        }

        private void clearCategoryIds() {
            this.categoryIds_ = getDefaultInstance().getCategoryIds();
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearPoints() {
            this.points_ = emptyProtobufList();
        }

        private void ensurePointsIsMutable() {
            Internal.ProtobufList<Point> points = this.points_;
            if (!points.isModifiable()) {
                this.points_ = mutableCopy(points);
            }
        }

        private void removePoints(int index) {
            ensurePointsIsMutable();
            this.points_.remove(index);
        }

        private void setCategoryIds(String value) {
            Objects.requireNonNull(value);
            this.categoryIds_ = value;
        }

        private void setCategoryIdsBytes(ByteString value) {
            this.categoryIds_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setId(String value) {
            Objects.requireNonNull(value);
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            this.id_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            this.name_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setPoints(int index, Point value) {
            Objects.requireNonNull(value);
            ensurePointsIsMutable();
            this.points_.set(index, value);
        }

        private void setPoints(int index, Point.Builder builderForValue) {
            ensurePointsIsMutable();
            this.points_.set(index, builderForValue.build());
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new YawReject();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0208", new Object[]{"id_", "name_", "points_", Point.class, "categoryIds_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<YawReject> parser = PARSER;
                    if (parser == null) {
                        synchronized (YawReject.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public String getCategoryIds() {
            return this.categoryIds_;
        }

        @Override
        public ByteString getCategoryIdsBytes() {
            return ByteString.copyFromUtf8(this.categoryIds_);
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        @Override
        public Point getPoints(int index) {
            return (Point) this.points_.get(index);
        }

        @Override
        public int getPointsCount() {
            return this.points_.size();
        }

        @Override
        public List<Point> getPointsList() {
            return this.points_;
        }

        public PointOrBuilder getPointsOrBuilder(int index) {
            return (PointOrBuilder) this.points_.get(index);
        }

        public List<? extends PointOrBuilder> getPointsOrBuilderList() {
            return this.points_;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<YawReject, Builder>
                implements YawRejectOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addAllPoints(Iterable<? extends Point> values) {
                copyOnWrite();
                ((YawReject) this.instance).addAllPoints(values);
                return this;
            }

            public Builder addPoints(int index, Point value) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(index, value);
                return this;
            }

            public Builder addPoints(int index, Point.Builder builderForValue) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(index, builderForValue);
                return this;
            }

            public Builder addPoints(Point value) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(value);
                return this;
            }

            public Builder addPoints(Point.Builder builderForValue) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(builderForValue);
                return this;
            }

            public Builder clearCategoryIds() {
                copyOnWrite();
                ((YawReject) this.instance).clearCategoryIds();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((YawReject) this.instance).clearId();
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((YawReject) this.instance).clearName();
                return this;
            }

            public Builder clearPoints() {
                copyOnWrite();
                ((YawReject) this.instance).clearPoints();
                return this;
            }

            @Override
            public String getCategoryIds() {
                return ((YawReject) this.instance).getCategoryIds();
            }

            @Override
            public ByteString getCategoryIdsBytes() {
                return ((YawReject) this.instance).getCategoryIdsBytes();
            }

            @Override
            public String getId() {
                return ((YawReject) this.instance).getId();
            }

            @Override
            public ByteString getIdBytes() {
                return ((YawReject) this.instance).getIdBytes();
            }

            @Override
            public String getName() {
                return ((YawReject) this.instance).getName();
            }

            @Override
            public ByteString getNameBytes() {
                return ((YawReject) this.instance).getNameBytes();
            }

            @Override
            public Point getPoints(int index) {
                return ((YawReject) this.instance).getPoints(index);
            }

            @Override
            public int getPointsCount() {
                return ((YawReject) this.instance).getPointsCount();
            }

            @Override
            public List<Point> getPointsList() {
                return Collections.unmodifiableList(((YawReject) this.instance).getPointsList());
            }

            public Builder removePoints(int index) {
                copyOnWrite();
                ((YawReject) this.instance).removePoints(index);
                return this;
            }

            public Builder setCategoryIds(String value) {
                copyOnWrite();
                ((YawReject) this.instance).setCategoryIds(value);
                return this;
            }

            public Builder setCategoryIdsBytes(ByteString value) {
                copyOnWrite();
                ((YawReject) this.instance).setCategoryIdsBytes(value);
                return this;
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((YawReject) this.instance).setId(value);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((YawReject) this.instance).setIdBytes(value);
                return this;
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((YawReject) this.instance).setName(value);
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((YawReject) this.instance).setNameBytes(value);
                return this;
            }

            public Builder setPoints(int index, Point value) {
                copyOnWrite();
                ((YawReject) this.instance).setPoints(index, value);
                return this;
            }

            public Builder setPoints(int index, Point.Builder builderForValue) {
                copyOnWrite();
                ((YawReject) this.instance).setPoints(index, builderForValue);
                return this;
            }
        }
    }

    public interface YawRejectOrBuilder extends MessageLiteOrBuilder {
        String getCategoryIds();

        ByteString getCategoryIdsBytes();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        Point getPoints(int index);

        int getPointsCount();

        List<Point> getPointsList();
    }

    public static final class ModelData
            extends GeneratedMessageLite<ModelData, ModelData.Builder>
            implements ModelDataOrBuilder {
        public static final int ADCODE_FIELD_NUMBER = 2;
        public static final int BYTEDATA_FIELD_NUMBER = 10;
        private static final ModelData DEFAULT_INSTANCE;
        public static final int FILEMODEL_FIELD_NUMBER = 7;
        public static final int LINKID_FIELD_NUMBER = 1;
        public static final int MODELNAME_FIELD_NUMBER = 9;
        public static final int NOTMODIFIED_FIELD_NUMBER = 4;
        private static volatile Parser<ModelData> PARSER = null;
        public static final int TEXTMODEL_FIELD_NUMBER = 8;
        public static final int TILEID_FIELD_NUMBER = 3;
        public static final int VERSION_FIELD_NUMBER = 5;
        public static final int YAWREJECTIDLIST_FIELD_NUMBER = 6;
        private long adcode_;
        private ByteString byteData_ = ByteString.EMPTY;
        private FileModel fileModel_;
        private long linkId_;
        private String modelName_ = "";
        private boolean notModified_;
        private String textModel_ = "";
        private long tileId_;
        private long version_;
        private Internal.ProtobufList<String> yawRejectIdList_ = emptyProtobufList();

        static {
            ModelData modelData = new ModelData();
            DEFAULT_INSTANCE = modelData;
            GeneratedMessageLite.registerDefaultInstance(ModelData.class, modelData);
        }

        private ModelData() {
        }

        public static ModelData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ModelData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ModelData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModelData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModelData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelData parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModelData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModelData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModelData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelData>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ModelData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void addAllYawRejectIdList(Iterable<String> values) {
            ensureYawRejectIdListIsMutable();
            AbstractMessageLite.addAll(values, this.yawRejectIdList_);
        }

        private void addYawRejectIdList(String value) {
            Objects.requireNonNull(value);
            ensureYawRejectIdListIsMutable();
            this.yawRejectIdList_.add(value);
        }

        private void addYawRejectIdListBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureYawRejectIdListIsMutable();
            this.yawRejectIdList_.add(value.toStringUtf8());
        }

        private void clearAdcode() {
            this.adcode_ = 0L;
        }

        private void clearByteData() {
            this.byteData_ = getDefaultInstance().getByteData();
        }

        private void clearFileModel() {
            this.fileModel_ = null;
        }

        private void clearLinkId() {
            this.linkId_ = 0L;
        }

        private void clearModelName() {
            this.modelName_ = getDefaultInstance().getModelName();
        }

        private void clearNotModified() {
            this.notModified_ = false;
        }

        private void clearTextModel() {
            this.textModel_ = getDefaultInstance().getTextModel();
        }

        private void clearTileId() {
            this.tileId_ = 0L;
        }

        private void clearVersion() {
            this.version_ = 0L;
        }

        private void clearYawRejectIdList() {
            this.yawRejectIdList_ = emptyProtobufList();
        }

        private void ensureYawRejectIdListIsMutable() {
            Internal.ProtobufList<String> idList = this.yawRejectIdList_;
            if (!idList.isModifiable()) {
                this.yawRejectIdList_ = GeneratedMessageLite.mutableCopy(idList);
            }
        }

        private void mergeFileModel(FileModel value) {
            Objects.requireNonNull(value);
            FileModel current = this.fileModel_;
            if (current != null && current != FileModel.getDefaultInstance()) {
                current = FileModel.newBuilder(this.fileModel_).mergeFrom(value).buildPartial();
            } else {
                current = value;
            }
            this.fileModel_ = current;
        }

        private void setAdcode(long value) {
            this.adcode_ = value;
        }

        private void setByteData(ByteString value) {
            Objects.requireNonNull(value);
            this.byteData_ = value;
        }

        private void setFileModel(FileModel value) {
            Objects.requireNonNull(value);
            this.fileModel_ = value;
        }

        private void setFileModel(FileModel.Builder builderForValue) {
            this.fileModel_ = (FileModel) builderForValue.build();
        }

        private void setLinkId(long value) {
            this.linkId_ = value;
        }

        private void setModelName(String value) {
            Objects.requireNonNull(value);
            this.modelName_ = value;
        }

        private void setModelNameBytes(ByteString value) {
            this.modelName_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setNotModified(boolean value) {
            this.notModified_ = value;
        }

        private void setTextModel(String value) {
            Objects.requireNonNull(value);
            this.textModel_ = value;
        }

        private void setTextModelBytes(ByteString value) {
            this.textModel_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setTileId(long value) {
            this.tileId_ = value;
        }

        private void setVersion(long value) {
            this.version_ = value;
        }

        private void setYawRejectIdList(int index, String value) {
            Objects.requireNonNull(value);
            ensureYawRejectIdListIsMutable();
            this.yawRejectIdList_.set(index, value);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new ModelData();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0007\u0005\u0003\u0006\u021a\u0007\t\b\u0208\t\u0208\n\n", new Object[]{"linkId_", "adcode_", "tileId_", "notModified_", "version_", "yawRejectIdList_", "fileModel_", "textModel_", "modelName_", "byteData_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ModelData> parser = PARSER;
                    if (parser == null) {
                        synchronized (ModelData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public long getAdcode() {
            return this.adcode_;
        }

        @Override
        public ByteString getByteData() {
            return this.byteData_;
        }

        @Override
        public FileModel getFileModel() {
            FileModel fileModel = this.fileModel_;
            return fileModel == null ? FileModel.getDefaultInstance() : fileModel;
        }

        @Override
        public boolean hasFileModel() {
            return this.fileModel_ != null;
        }

        @Override
        public long getLinkId() {
            return this.linkId_;
        }

        @Override
        public String getModelName() {
            return this.modelName_;
        }

        @Override
        public ByteString getModelNameBytes() {
            return ByteString.copyFromUtf8(this.modelName_);
        }

        @Override
        public boolean getNotModified() {
            return this.notModified_;
        }

        @Override
        public String getTextModel() {
            return this.textModel_;
        }

        @Override
        public ByteString getTextModelBytes() {
            return ByteString.copyFromUtf8(this.textModel_);
        }

        @Override
        public long getTileId() {
            return this.tileId_;
        }

        @Override
        public long getVersion() {
            return this.version_;
        }

        @Override
        public String getYawRejectIdList(int index) {
            return (String) this.yawRejectIdList_.get(index);
        }

        @Override
        public ByteString getYawRejectIdListBytes(int index) {
            return ByteString.copyFromUtf8((String) this.yawRejectIdList_.get(index));
        }

        @Override
        public int getYawRejectIdListCount() {
            return this.yawRejectIdList_.size();
        }

        @Override
        public List<String> getYawRejectIdListList() {
            return this.yawRejectIdList_;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<ModelData, Builder>
                implements ModelDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addAllYawRejectIdList(Iterable<String> values) {
                copyOnWrite();
                ((ModelData) this.instance).addAllYawRejectIdList(values);
                return this;
            }

            public Builder addYawRejectIdList(String value) {
                copyOnWrite();
                ((ModelData) this.instance).addYawRejectIdList(value);
                return this;
            }

            public Builder addYawRejectIdListBytes(ByteString value) {
                copyOnWrite();
                ((ModelData) this.instance).addYawRejectIdListBytes(value);
                return this;
            }

            public Builder clearAdcode() {
                copyOnWrite();
                ((ModelData) this.instance).clearAdcode();
                return this;
            }

            public Builder clearByteData() {
                copyOnWrite();
                ((ModelData) this.instance).clearByteData();
                return this;
            }

            public Builder clearFileModel() {
                copyOnWrite();
                ((ModelData) this.instance).clearFileModel();
                return this;
            }

            public Builder clearLinkId() {
                copyOnWrite();
                ((ModelData) this.instance).clearLinkId();
                return this;
            }

            public Builder clearModelName() {
                copyOnWrite();
                ((ModelData) this.instance).clearModelName();
                return this;
            }

            public Builder clearNotModified() {
                copyOnWrite();
                ((ModelData) this.instance).clearNotModified();
                return this;
            }

            public Builder clearTextModel() {
                copyOnWrite();
                ((ModelData) this.instance).clearTextModel();
                return this;
            }

            public Builder clearTileId() {
                copyOnWrite();
                ((ModelData) this.instance).clearTileId();
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                ((ModelData) this.instance).clearVersion();
                return this;
            }

            public Builder clearYawRejectIdList() {
                copyOnWrite();
                ((ModelData) this.instance).clearYawRejectIdList();
                return this;
            }

            @Override
            public long getAdcode() {
                return ((ModelData) this.instance).getAdcode();
            }

            @Override
            public ByteString getByteData() {
                return ((ModelData) this.instance).getByteData();
            }

            @Override
            public FileModel getFileModel() {
                return ((ModelData) this.instance).getFileModel();
            }

            @Override
            public boolean hasFileModel() {
                return ((ModelData) this.instance).hasFileModel();
            }

            @Override
            public long getLinkId() {
                return ((ModelData) this.instance).getLinkId();
            }

            @Override
            public String getModelName() {
                return ((ModelData) this.instance).getModelName();
            }

            @Override
            public ByteString getModelNameBytes() {
                return ((ModelData) this.instance).getModelNameBytes();
            }

            @Override
            public boolean getNotModified() {
                return ((ModelData) this.instance).getNotModified();
            }

            @Override
            public String getTextModel() {
                return ((ModelData) this.instance).getTextModel();
            }

            @Override
            public ByteString getTextModelBytes() {
                return ((ModelData) this.instance).getTextModelBytes();
            }

            @Override
            public long getTileId() {
                return ((ModelData) this.instance).getTileId();
            }

            @Override
            public long getVersion() {
                return ((ModelData) this.instance).getVersion();
            }

            @Override
            public String getYawRejectIdList(int index) {
                return ((ModelData) this.instance).getYawRejectIdList(index);
            }

            @Override
            public ByteString getYawRejectIdListBytes(int index) {
                return ((ModelData) this.instance).getYawRejectIdListBytes(index);
            }

            @Override
            public int getYawRejectIdListCount() {
                return ((ModelData) this.instance).getYawRejectIdListCount();
            }

            @Override
            public List<String> getYawRejectIdListList() {
                return Collections.unmodifiableList(((ModelData) this.instance).getYawRejectIdListList());
            }

            public Builder mergeFileModel(FileModel value) {
                copyOnWrite();
                ((ModelData) this.instance).mergeFileModel(value);
                return this;
            }

            public Builder setAdcode(long value) {
                copyOnWrite();
                ((ModelData) this.instance).setAdcode(value);
                return this;
            }

            public Builder setByteData(ByteString value) {
                copyOnWrite();
                ((ModelData) this.instance).setByteData(value);
                return this;
            }

            public Builder setFileModel(FileModel value) {
                copyOnWrite();
                ((ModelData) this.instance).setFileModel(value);
                return this;
            }

            public Builder setFileModel(FileModel.Builder builderForValue) {
                copyOnWrite();
                ((ModelData) this.instance).setFileModel(builderForValue);
                return this;
            }

            public Builder setLinkId(long value) {
                copyOnWrite();
                ((ModelData) this.instance).setLinkId(value);
                return this;
            }

            public Builder setModelName(String value) {
                copyOnWrite();
                ((ModelData) this.instance).setModelName(value);
                return this;
            }

            public Builder setModelNameBytes(ByteString value) {
                copyOnWrite();
                ((ModelData) this.instance).setModelNameBytes(value);
                return this;
            }

            public Builder setNotModified(boolean value) {
                copyOnWrite();
                ((ModelData) this.instance).setNotModified(value);
                return this;
            }

            public Builder setTextModel(String value) {
                copyOnWrite();
                ((ModelData) this.instance).setTextModel(value);
                return this;
            }

            public Builder setTextModelBytes(ByteString value) {
                copyOnWrite();
                ((ModelData) this.instance).setTextModelBytes(value);
                return this;
            }

            public Builder setTileId(long value) {
                copyOnWrite();
                ((ModelData) this.instance).setTileId(value);
                return this;
            }

            public Builder setVersion(long value) {
                copyOnWrite();
                ((ModelData) this.instance).setVersion(value);
                return this;
            }

            public Builder setYawRejectIdList(int index, String value) {
                copyOnWrite();
                ((ModelData) this.instance).setYawRejectIdList(index, value);
                return this;
            }
        }
    }

    public interface ModelDataOrBuilder extends MessageLiteOrBuilder {
        long getAdcode();

        ByteString getByteData();

        FileModel getFileModel();

        long getLinkId();

        String getModelName();

        ByteString getModelNameBytes();

        boolean getNotModified();

        String getTextModel();

        ByteString getTextModelBytes();

        long getTileId();

        long getVersion();

        String getYawRejectIdList(int index);

        ByteString getYawRejectIdListBytes(int index);

        int getYawRejectIdListCount();

        List<String> getYawRejectIdListList();

        boolean hasFileModel();
    }

    public static final class AlgorithmModelData
            extends GeneratedMessageLite<AlgorithmModelData, AlgorithmModelData.Builder>
            implements AlgorithmModelDataOrBuilder {
        public static final int ALGORITHMNAME_FIELD_NUMBER = 1;
        public static final int AREALEVEL_FIELD_NUMBER = 2;
        private static final AlgorithmModelData DEFAULT_INSTANCE;
        public static final int MODELDATA_FIELD_NUMBER = 3;
        private static volatile Parser<AlgorithmModelData> PARSER = null;
        public static final int YAWREJECTLIST_FIELD_NUMBER = 4;
        private String algorithmName_ = "";
        private int areaLevel_;
        private Internal.ProtobufList<ModelData> modelData_ = emptyProtobufList();
        private Internal.ProtobufList<YawReject> yawRejectList_ = emptyProtobufList();

        static {
            AlgorithmModelData algorithmModelData = new AlgorithmModelData();
            DEFAULT_INSTANCE = algorithmModelData;
            GeneratedMessageLite.registerDefaultInstance(AlgorithmModelData.class, algorithmModelData);
        }

        private AlgorithmModelData() {
        }

        public static AlgorithmModelData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AlgorithmModelData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AlgorithmModelData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AlgorithmModelData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlgorithmModelData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlgorithmModelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlgorithmModelData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlgorithmModelData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AlgorithmModelData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<AlgorithmModelData>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<AlgorithmModelData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void addAllModelData(Iterable<? extends ModelData> values) {
            ensureModelDataIsMutable();
            AbstractMessageLite.addAll(values, this.modelData_);
        }

        private void addAllYawRejectList(Iterable<? extends YawReject> values) {
            ensureYawRejectListIsMutable();
            AbstractMessageLite.addAll(values, this.yawRejectList_);
        }

        private void addModelData(int index, ModelData value) {
            Objects.requireNonNull(value);
            ensureModelDataIsMutable();
            this.modelData_.add(index, value);
        }

        private void addModelData(int index, ModelData.Builder builderForValue) {
            ensureModelDataIsMutable();
            this.modelData_.add(index, builderForValue.build());
        }

        private void addModelData(ModelData value) {
            Objects.requireNonNull(value);
            ensureModelDataIsMutable();
            this.modelData_.add(value);
        }

        private void addModelData(ModelData.Builder builderForValue) {
            ensureModelDataIsMutable();
            this.modelData_.add(builderForValue.build());
        }

        private void addYawRejectList(int index, YawReject value) {
            Objects.requireNonNull(value);
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(index, value);
        }

        private void addYawRejectList(int index, YawReject.Builder builderForValue) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(index, builderForValue.build());
        }

        private void addYawRejectList(YawReject value) {
            Objects.requireNonNull(value);
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(value);
        }

        private void addYawRejectList(YawReject.Builder builderForValue) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(builderForValue.build());
        }

        private void clearAlgorithmName() {
            this.algorithmName_ = getDefaultInstance().getAlgorithmName();
        }

        private void clearAreaLevel() {
            this.areaLevel_ = 0;
        }

        private void clearModelData() {
            this.modelData_ = emptyProtobufList();
        }

        private void clearYawRejectList() {
            this.yawRejectList_ = emptyProtobufList();
        }

        private void ensureModelDataIsMutable() {
            Internal.ProtobufList<ModelData> modelData = this.modelData_;
            if (!modelData.isModifiable()) {
                this.modelData_ = GeneratedMessageLite.mutableCopy(modelData);
            }
        }

        private void ensureYawRejectListIsMutable() {
            Internal.ProtobufList<YawReject> yawRejects = this.yawRejectList_;
            if (!yawRejects.isModifiable()) {
                this.yawRejectList_ = GeneratedMessageLite.mutableCopy(yawRejects);
            }
        }

        private void removeModelData(int index) {
            ensureModelDataIsMutable();
            this.modelData_.remove(index);
        }

        private void removeYawRejectList(int index) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.remove(index);
        }

        private void setAlgorithmName(String value) {
            Objects.requireNonNull(value);
            this.algorithmName_ = value;
        }

        private void setAlgorithmNameBytes(ByteString value) {
            this.algorithmName_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        private void setAreaLevel(AreaLevel value) {
            Objects.requireNonNull(value);
            this.areaLevel_ = value.getNumber();
        }

        private void setAreaLevelValue(int value) {
            this.areaLevel_ = value;
        }

        private void setModelData(int index, ModelData value) {
            Objects.requireNonNull(value);
            ensureModelDataIsMutable();
            this.modelData_.set(index, value);
        }

        private void setModelData(int index, ModelData.Builder builderForValue) {
            ensureModelDataIsMutable();
            this.modelData_.set(index, builderForValue.build());
        }

        private void setYawRejectList(int index, YawReject value) {
            Objects.requireNonNull(value);
            ensureYawRejectListIsMutable();
            this.yawRejectList_.set(index, value);
        }

        private void setYawRejectList(int index, YawReject.Builder builderForValue) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.set(index, builderForValue.build());
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new AlgorithmModelData();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0208\u0002\f\u0003\u001b\u0004\u001b", new Object[]{"algorithmName_", "areaLevel_", "modelData_", ModelData.class, "yawRejectList_", YawReject.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AlgorithmModelData> parser = PARSER;
                    if (parser == null) {
                        synchronized (AlgorithmModelData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAlgorithmName() {
            return this.algorithmName_;
        }

        @Override
        public ByteString getAlgorithmNameBytes() {
            return ByteString.copyFromUtf8(this.algorithmName_);
        }

        @Override
        public int getAreaLevelValue() {
            return this.areaLevel_;
        }

        @Override
        public AreaLevel getAreaLevel() {
            AreaLevel level = AreaLevel.forNumber(this.areaLevel_);
            return level == null ? AreaLevel.UNRECOGNIZED : level;
        }

        @Override
        public ModelData getModelData(int index) {
            return (ModelData) this.modelData_.get(index);
        }

        @Override
        public int getModelDataCount() {
            return this.modelData_.size();
        }

        @Override
        public List<ModelData> getModelDataList() {
            return this.modelData_;
        }

        public ModelDataOrBuilder getModelDataOrBuilder(int index) {
            return (ModelDataOrBuilder) this.modelData_.get(index);
        }

        public List<? extends ModelDataOrBuilder> getModelDataOrBuilderList() {
            return this.modelData_;
        }

        @Override
        public YawReject getYawRejectList(int index) {
            return (YawReject) this.yawRejectList_.get(index);
        }

        @Override
        public int getYawRejectListCount() {
            return this.yawRejectList_.size();
        }

        @Override
        public List<YawReject> getYawRejectListList() {
            return this.yawRejectList_;
        }

        public YawRejectOrBuilder getYawRejectListOrBuilder(int index) {
            return (YawRejectOrBuilder) this.yawRejectList_.get(index);
        }

        public List<? extends YawRejectOrBuilder> getYawRejectListOrBuilderList() {
            return this.yawRejectList_;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<AlgorithmModelData, Builder>
                implements AlgorithmModelDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addAllModelData(Iterable<? extends ModelData> values) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addAllModelData(values);
                return this;
            }

            public Builder addAllYawRejectList(Iterable<? extends YawReject> values) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addAllYawRejectList(values);
                return this;
            }

            public Builder addModelData(int index, ModelData value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(index, value);
                return this;
            }

            public Builder addModelData(int index, ModelData.Builder builderForValue) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(index, builderForValue);
                return this;
            }

            public Builder addModelData(ModelData value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(value);
                return this;
            }

            public Builder addModelData(ModelData.Builder builderForValue) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(builderForValue);
                return this;
            }

            public Builder addYawRejectList(int index, YawReject value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(index, value);
                return this;
            }

            public Builder addYawRejectList(int index, YawReject.Builder builderForValue) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(index, builderForValue);
                return this;
            }

            public Builder addYawRejectList(YawReject value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(value);
                return this;
            }

            public Builder addYawRejectList(YawReject.Builder builderForValue) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(builderForValue);
                return this;
            }

            public Builder clearAlgorithmName() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearAlgorithmName();
                return this;
            }

            public Builder clearAreaLevel() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearAreaLevel();
                return this;
            }

            public Builder clearModelData() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearModelData();
                return this;
            }

            public Builder clearYawRejectList() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearYawRejectList();
                return this;
            }

            @Override
            public String getAlgorithmName() {
                return ((AlgorithmModelData) this.instance).getAlgorithmName();
            }

            @Override
            public ByteString getAlgorithmNameBytes() {
                return ((AlgorithmModelData) this.instance).getAlgorithmNameBytes();
            }

            @Override
            public int getAreaLevelValue() {
                return ((AlgorithmModelData) this.instance).getAreaLevelValue();
            }

            @Override
            public AreaLevel getAreaLevel() {
                return ((AlgorithmModelData) this.instance).getAreaLevel();
            }

            @Override
            public ModelData getModelData(int index) {
                return ((AlgorithmModelData) this.instance).getModelData(index);
            }

            @Override
            public int getModelDataCount() {
                return ((AlgorithmModelData) this.instance).getModelDataCount();
            }

            @Override
            public List<ModelData> getModelDataList() {
                return Collections.unmodifiableList(((AlgorithmModelData) this.instance).getModelDataList());
            }

            @Override
            public YawReject getYawRejectList(int index) {
                return ((AlgorithmModelData) this.instance).getYawRejectList(index);
            }

            @Override
            public int getYawRejectListCount() {
                return ((AlgorithmModelData) this.instance).getYawRejectListCount();
            }

            @Override
            public List<YawReject> getYawRejectListList() {
                return Collections.unmodifiableList(((AlgorithmModelData) this.instance).getYawRejectListList());
            }

            public Builder removeModelData(int index) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).removeModelData(index);
                return this;
            }

            public Builder removeYawRejectList(int index) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).removeYawRejectList(index);
                return this;
            }

            public Builder setAlgorithmName(String value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAlgorithmName(value);
                return this;
            }

            public Builder setAlgorithmNameBytes(ByteString value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAlgorithmNameBytes(value);
                return this;
            }

            public Builder setAreaLevel(AreaLevel value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAreaLevel(value);
                return this;
            }

            public Builder setAreaLevelValue(int value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAreaLevelValue(value);
                return this;
            }

            public Builder setModelData(int index, ModelData value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setModelData(index, value);
                return this;
            }

            public Builder setModelData(int index, ModelData.Builder builderForValue) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setModelData(index, builderForValue);
                return this;
            }

            public Builder setYawRejectList(int index, YawReject value) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setYawRejectList(index, value);
                return this;
            }

            public Builder setYawRejectList(int index, YawReject.Builder builderForValue) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setYawRejectList(index, builderForValue);
                return this;
            }
        }
    }

    public interface AlgorithmModelDataOrBuilder extends MessageLiteOrBuilder {
        String getAlgorithmName();

        ByteString getAlgorithmNameBytes();

        AreaLevel getAreaLevel();

        int getAreaLevelValue();

        ModelData getModelData(int index);

        int getModelDataCount();

        List<ModelData> getModelDataList();

        YawReject getYawRejectList(int index);

        int getYawRejectListCount();

        List<YawReject> getYawRejectListList();
    }

    public static final class ModelDataResponse
            extends GeneratedMessageLite<ModelDataResponse, ModelDataResponse.Builder>
            implements ModelDataResponseOrBuilder {
        public static final int ALGORITHMMODELDATA_FIELD_NUMBER = 3;
        private static final ModelDataResponse DEFAULT_INSTANCE;
        public static final int ERRORCODE_FIELD_NUMBER = 1;
        public static final int ERRORMESSAGE_FIELD_NUMBER = 2;
        private static volatile Parser<ModelDataResponse> PARSER = null;
        private Internal.ProtobufList<AlgorithmModelData> algorithmModelData_ = emptyProtobufList();
        private int errorCode_;
        private String errorMessage_ = "";

        static {
            ModelDataResponse modelDataResponse = new ModelDataResponse();
            DEFAULT_INSTANCE = modelDataResponse;
            GeneratedMessageLite.registerDefaultInstance(ModelDataResponse.class, modelDataResponse);
        }

        private ModelDataResponse() {
        }

        public static ModelDataResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ModelDataResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ModelDataResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelDataResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModelDataResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelDataResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelDataResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModelDataResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModelDataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<ModelDataResponse>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<ModelDataResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void addAlgorithmModelData(int index, AlgorithmModelData value) {
            Objects.requireNonNull(value);
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(index, value);
        }

        private void addAlgorithmModelData(int index, AlgorithmModelData.Builder builderForValue) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(index, builderForValue.build());
        }

        private void addAllAlgorithmModelData(Iterable<? extends AlgorithmModelData> values) {
            ensureAlgorithmModelDataIsMutable();
            AbstractMessageLite.addAll(values, this.algorithmModelData_);
        }

        private void addAlgorithmModelData(AlgorithmModelData value) {
            Objects.requireNonNull(value);
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(value);
        }

        private void addAlgorithmModelData(AlgorithmModelData.Builder builderForValue) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(builderForValue.build());
        }

        private void clearAlgorithmModelData() {
            this.algorithmModelData_ = emptyProtobufList();
        }

        private void clearErrorCode() {
            this.errorCode_ = 0;
        }

        private void clearErrorMessage() {
            this.errorMessage_ = getDefaultInstance().getErrorMessage();
        }

        private void ensureAlgorithmModelDataIsMutable() {
            Internal.ProtobufList<AlgorithmModelData> algorithmModelData = this.algorithmModelData_;
            if (!algorithmModelData.isModifiable()) {
                this.algorithmModelData_ = GeneratedMessageLite.mutableCopy(algorithmModelData);
            }
        }

        private void removeAlgorithmModelData(int index) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.remove(index);
        }

        private void setAlgorithmModelData(int index, AlgorithmModelData value) {
            Objects.requireNonNull(value);
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.set(index, value);
        }

        private void setAlgorithmModelData(int index, AlgorithmModelData.Builder builderForValue) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.set(index, builderForValue.build());
        }

        private void setErrorCode(int value) {
            this.errorCode_ = value;
        }

        private void setErrorMessage(String value) {
            Objects.requireNonNull(value);
            this.errorMessage_ = value;
        }

        private void setErrorMessageBytes(ByteString value) {
            this.errorMessage_ = ByteStringUtils.toCheckedUtf8String(value, value);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new ModelDataResponse();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u000b\u0002\u0208\u0003\u001b", new Object[]{"errorCode_", "errorMessage_", "algorithmModelData_", AlgorithmModelData.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ModelDataResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ModelDataResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public int getErrorCode() {
            return this.errorCode_;
        }

        @Override
        public String getErrorMessage() {
            return this.errorMessage_;
        }

        @Override
        public ByteString getErrorMessageBytes() {
            return ByteString.copyFromUtf8(this.errorMessage_);
        }

        @Override
        public AlgorithmModelData getAlgorithmModelData(int index) {
            return (AlgorithmModelData) this.algorithmModelData_.get(index);
        }

        @Override
        public int getAlgorithmModelDataCount() {
            return this.algorithmModelData_.size();
        }

        @Override
        public List<AlgorithmModelData> getAlgorithmModelDataList() {
            return this.algorithmModelData_;
        }

        public AlgorithmModelDataOrBuilder getAlgorithmModelDataOrBuilder(int index) {
            return (AlgorithmModelDataOrBuilder) this.algorithmModelData_.get(index);
        }

        public List<? extends AlgorithmModelDataOrBuilder> getAlgorithmModelDataOrBuilderList() {
            return this.algorithmModelData_;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<ModelDataResponse, Builder>
                implements ModelDataResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addAlgorithmModelData(int index, AlgorithmModelData value) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(index, value);
                return this;
            }

            public Builder addAlgorithmModelData(int index, AlgorithmModelData.Builder builderForValue) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(index, builderForValue);
                return this;
            }

            public Builder addAllAlgorithmModelData(Iterable<? extends AlgorithmModelData> values) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAllAlgorithmModelData(values);
                return this;
            }

            public Builder addAlgorithmModelData(AlgorithmModelData value) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(value);
                return this;
            }

            public Builder addAlgorithmModelData(AlgorithmModelData.Builder builderForValue) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(builderForValue);
                return this;
            }

            public Builder clearAlgorithmModelData() {
                copyOnWrite();
                ((ModelDataResponse) this.instance).clearAlgorithmModelData();
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                ((ModelDataResponse) this.instance).clearErrorCode();
                return this;
            }

            public Builder clearErrorMessage() {
                copyOnWrite();
                ((ModelDataResponse) this.instance).clearErrorMessage();
                return this;
            }

            @Override
            public AlgorithmModelData getAlgorithmModelData(int index) {
                return ((ModelDataResponse) this.instance).getAlgorithmModelData(index);
            }

            @Override
            public int getAlgorithmModelDataCount() {
                return ((ModelDataResponse) this.instance).getAlgorithmModelDataCount();
            }

            @Override
            public List<AlgorithmModelData> getAlgorithmModelDataList() {
                return Collections.unmodifiableList(((ModelDataResponse) this.instance).getAlgorithmModelDataList());
            }

            @Override
            public int getErrorCode() {
                return ((ModelDataResponse) this.instance).getErrorCode();
            }

            @Override
            public String getErrorMessage() {
                return ((ModelDataResponse) this.instance).getErrorMessage();
            }

            @Override
            public ByteString getErrorMessageBytes() {
                return ((ModelDataResponse) this.instance).getErrorMessageBytes();
            }

            public Builder removeAlgorithmModelData(int index) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).removeAlgorithmModelData(index);
                return this;
            }

            public Builder setAlgorithmModelData(int index, AlgorithmModelData value) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setAlgorithmModelData(index, value);
                return this;
            }

            public Builder setAlgorithmModelData(int index, AlgorithmModelData.Builder builderForValue) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setAlgorithmModelData(index, builderForValue);
                return this;
            }

            public Builder setErrorCode(int value) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setErrorCode(value);
                return this;
            }

            public Builder setErrorMessage(String value) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setErrorMessage(value);
                return this;
            }

            public Builder setErrorMessageBytes(ByteString value) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setErrorMessageBytes(value);
                return this;
            }
        }
    }

    public interface ModelDataResponseOrBuilder extends MessageLiteOrBuilder {
        AlgorithmModelData getAlgorithmModelData(int index);

        int getAlgorithmModelDataCount();

        List<AlgorithmModelData> getAlgorithmModelDataList();

        int getErrorCode();

        String getErrorMessage();

        ByteString getErrorMessageBytes();
    }
}
