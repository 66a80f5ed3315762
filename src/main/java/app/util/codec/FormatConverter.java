package app.util.codec;

import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import app.decode.DecodeInput;

public final class FormatConverter {
    /**
     * Null data returns before formatInput is read, so formatInput may then be null.
     */
    public static byte[] convertFormat(byte[] data, DecodeInput.FormatInput formatInput) {

        if (data == null) {
            return null;
        }

        // Unsupported formats fall back to binary; the payload itself is passed through unchanged
        FormatType formatType = FormatType.fromString(formatInput.format);
        if (formatType != FormatType.XML && formatType != FormatType.BIN) {
            formatType = FormatType.BIN;
        }
        return data;
    }
}
