package cn.thinkingdata.analytics.utils;

/**
 * The app's short-named base (not part of the analytics SDK) with two roles: a sensor listener
 * (g: accuracy changed, h: sensor values) and the base of encoded payloads (with a type code).
 */
public class f_2 {
    /** payload type code */
    public final int type;

    public f_2() {
        this(0);
    }

    public f_2(int type) {
        this.type = type;
    }

    /** The sensor's accuracy changed; nothing by default. */
    public void g() {
    }

    /** New values of a sensor; ignored by default. */
    public void h(int sensorType, long timestamp, float[] values) {
    }
}
