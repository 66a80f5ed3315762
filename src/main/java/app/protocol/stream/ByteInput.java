package app.protocol.stream;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * Reads a protobuf-encoded response body: tags, numbers, strings, bytes and nested messages,
 * never past the limit set on it.
 */
public class ByteInput {
    /** A message that reads its fields until the end of its limit. */
    public interface Message {
        void readFrom(ByteInput input) throws IOException;
    }

    private final CodedInputStream in;

    public ByteInput(byte[] buffer, int length) {
        this.in = CodedInputStream.newInstance(buffer, 0, length);
    }

    /** Reading stops length bytes from here; returns the limit it replaces. */
    public int setLimit(int length) throws IOException {
        return in.pushLimit(length);
    }

    /** The next tag, or 0 at the end of the limit. */
    public int readTag() throws IOException {
        return in.readTag();
    }

    public static int fieldNumber(int tag) {
        return WireFormat.getTagFieldNumber(tag);
    }

    public int readInt() throws IOException {
        return in.readInt32();
    }

    public long readLong() throws IOException {
        return in.readInt64();
    }

    public double readDouble() throws IOException {
        return in.readDouble();
    }

    public String readString() throws IOException {
        return in.readString();
    }

    public byte[] readBytes() throws IOException {
        return in.readByteArray();
    }

    public <T extends Message> T readMessage(T message) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        message.readFrom(this);
        in.popLimit(oldLimit);
        return message;
    }

    /** Skips a field this reader does not know. */
    public void skipField(int tag) throws IOException {
        in.skipField(tag);
    }
}
