package app.transfer;

/**
 * Receives the engine's outgoing packets (app.sdk.ByteStreamForwarder hands them on).
 */
public interface TransferListener {
    void onClose(int status);

    void onData(int index, byte[] data);

    void onPacket(int index, int position, byte[] data);

    void onFinish();

    void onResult(int index, byte[] data);
}
