package app.config;

/** The location options the network client and the offline parts share. */
public class LocOption {
    /** DeviceInfo.platformType of the host. */
    public int platform;
    /** Whether the client may locate (licence in order). */
    public boolean enabled;
    /** Offline mode; 4 = no correction against stored points. */
    public int mode;
}
