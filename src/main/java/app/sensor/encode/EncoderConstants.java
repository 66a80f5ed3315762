/*
 * Declares one constant, DEFAULT_MODE, set to zero.
 */
package app.sensor.encode;

import zc.b;

public final class EncoderConstants extends b {
    public static final int DEFAULT_MODE = 0;
}
