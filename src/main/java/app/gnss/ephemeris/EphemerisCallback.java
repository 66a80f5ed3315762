package app.gnss.ephemeris;

/**
 * Told when an ephemeris file is ready: its path and its version.
 */
public interface EphemerisCallback {
    void onEphemerisReady(String path, String version);
}
