/*
 * Plain data holder for network-location settings, filled and read through public fields.
 */
package app.sensor.manager;

import location.strategy.LocationConfig;
import location.strategy.MapPair;
import app.config.LocOption;

public final class NetLocConfig {
    /**
     * switches is final and created with the object, so it is never null. The other references
     * start null until assigned.
     */
    public final Switches switches = new Switches();
    public String brand;
    public LocOption config;
    public String model;
    public String name;
    public LocationConfig sensorData;
    public Holder state;
    public String version;

    public static final class Holder {
        public MapPair value;
    }

    public static final class Switches {
        public boolean active;
        public boolean enabled;
    }
}
