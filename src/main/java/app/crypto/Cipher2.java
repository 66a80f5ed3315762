package app.crypto;

/**
 * The clock and session service held in ServiceLocator.cipher: UTC wall-clock time, time since
 * boot, the device and session ids sent with collected data, and model asset extraction.
 */
public interface Cipher2 {
    /** UTC wall-clock time in milliseconds. */
    long currentTimeMillis();

    long now();

    long getNow();

    long currentTime();

    long getCurrentTime();

    long getUtcTime();

    long utcTime();

    long currentUtcMillis();

    /** Milliseconds since boot, sleep included. */
    long elapsedMillis();

    long elapsedRealtime();

    long elapsedTime();

    long systemMillis();

    long getTickTime();

    String getDeviceId();

    String getSessionId();

    /** Starts a new session: a new session id and request ids counted from 1 again. */
    void reset();

    /** Gives the current session a new id. */
    void refresh();

    long nextRequestId();

    void onScanRequested();

    /** Copies the asset directory (or file) assetPath to destPath; true on success. */
    boolean copyAssets(String assetPath, String destPath);
}
