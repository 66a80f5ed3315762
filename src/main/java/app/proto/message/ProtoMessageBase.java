package app.proto.message;

/**
 * A protobuf message that writes its own fields, in protobuf wire format, to a ProtoWriter.
 */
public abstract class ProtoMessageBase {

    public abstract void writeTo(ProtoWriter writer);
}
