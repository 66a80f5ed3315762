/*
 * Wraps a TransferListener and passes each callback through unchanged, also logging packet and
 * result payloads under the "upwrap" tag.
 */
package app.sdk;

import app.transfer.TransferListener;
import app.upload.UploadDefaults;
import app.utils.GatewayUtils;

/**
 * Processor that forwards bytes and logs the forwarded packets.
 */
public final class ByteStreamForwarder implements TransferListener {
    public final Object target;
    /**
     * Formats the payload as index@text. Null or empty data gives "null", so index 3 with the
     * bytes of "ok" yields "3@ok"; an exception while decoding also leaves "null".
     */
    public static String describeBytes(int index, byte[] data) {
        String value = "null";
        try{
            if(data != null && data.length > 0) value = new String(data);
        }catch (Exception e) {
        }
        return index + "@" + value;
    }

    public final void onClose(int status) {
        ((TransferListener) target).onClose(status);
    }

    public final void onData(int index, byte[] data) {
        ((TransferListener) target).onData(index, data);
    }

    public final void onPacket(int index, int position, byte[] data) {
        ((TransferListener) target).onPacket(index, position, data);
        // The log line is written only after the target has handled the packet.
        GatewayUtils.logVerbose("upwrap", describeBytes(index, data));
    }

    public final void onFinish() {
        ((TransferListener) target).onFinish();
    }

    public final void onResult(int index, byte[] data) {
        ((TransferListener) target).onResult(index, data);
        GatewayUtils.logVerbose("upwrap", describeBytes(index, data));
    }

    /**
     * Mode 1 stores a new ThreadLocal as the target; any other mode uses the shared
     * UploadDefaults.listener.
     */
    public ByteStreamForwarder(int mode) {
        if (mode != 1) {
            this.target = UploadDefaults.listener;
            return;
        }
        this.target = new ThreadLocal<>();
    }

}
