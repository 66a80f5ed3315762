package app.sensor.manager;

import location.strategy.LocationConfig;
import location.strategy.MapPair;
import options.LocOption;

public final class DeviceInfo {
    /**
     * Final and set here, so switches is never null; every other field starts null.
     */
    public final Switches switches = new Switches();
    public String brand;
    public LocationConfig config;
    public String model;
    public String name;
    public Holder sensorData;
    public LocOption state;
    public String version;

    public static final class Holder {
        public MapPair value;
    }

    public static final class Switches {
        public boolean active;
        public boolean enabled;
    }
}
