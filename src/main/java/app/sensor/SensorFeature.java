/*
 * Holds a light reading and two satellite SNR values and prints them; the printed text ends with a
 * fixed movingStatus of 0, which is not a field.
 */
package app.sensor;

import android.support.v4.media.b;

public final class SensorFeature {
    public int lux;
    public int satelliteSnr0;
    public int satelliteSnr20;

    @Override
    public final String toString() {
        return b.e(new StringBuilder("SensorFeature{lux=").append(lux).append(", satelliteSnr0=").append(satelliteSnr0)
                .append(", satelliteSnr20="), satelliteSnr20, ", movingStatus=0}");
    }
}
