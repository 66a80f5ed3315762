package app.proto.message;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf wire format into out: tags, varints, int32, strings and length-delimited
 * nested messages.
 */
public final class ProtoWriter {

    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Writes the key of a field: (fieldNumber << 3) | wireType, as a varint. */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    /** Writes the value's 32 bits as an unsigned varint. */
    public void writeVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /** Writes the value's 64 bits as an unsigned varint. */
    public void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** An int32 field: a negative value is sign-extended to ten bytes, as protobuf does. */
    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    /** A string field: its UTF-8 length, then its UTF-8 bytes. */
    public void writeString(int fieldNumber, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(fieldNumber, 2);
        writeVarint32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** A nested message field: the message is written apart first, so its length can lead it. */
    public void writeMessage(int fieldNumber, ProtoMessageBase message) {
        ProtoWriter nested = new ProtoWriter();
        message.writeTo(nested);
        writeTag(fieldNumber, 2);
        writeVarint32(nested.out.size());
        out.write(nested.out.toByteArray(), 0, nested.out.size());
    }
}
