package app.protocol;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Protobuf message bodies for the response decoders' tests, written with protobuf's own writer. */
public final class ProtoBodies {

    private ProtoBodies() {
    }

    /** Field number and value pairs; a value is an Integer, a String or a byte[] (a nested message). */
    public static byte[] message(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            Object value = fields[i + 1];
            if (value instanceof Integer) {
                out.writeInt32(number, (Integer) value);
            } else if (value instanceof String) {
                out.writeString(number, (String) value);
            } else {
                out.writeByteArray(number, (byte[]) value);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }
}
