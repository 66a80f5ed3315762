/*
 * Immutable snapshot of one guard check: the type, the failure code, the satellite grade, and the
 * auth and device flag sums.
 */
package guard;

/**
 * 状态
 */
public final class GuardState {

    public final int type;
    public final int code;
    public final int satellites;
    public final int auth;
    public final int device;

    public GuardState(long time, int type, int code, int satellites, int auth, int device) {
        this.type = type;
        this.code = code;
        this.satellites = satellites;
        this.auth = auth;
        this.device = device;
    }
}
