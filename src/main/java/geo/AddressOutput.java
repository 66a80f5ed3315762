package geo;

import java.util.List;

/** The address of a network location: region names and codes, road, street, AOI and nearby POIs. */
public final class AddressOutput {
    public String adcode;
    public String citycode;
    public String country;
    public String province;
    public String city;
    public String district;
    public Road road;
    public String street;
    public String number;
    public String aoiname;
    public List<Poi> pois;
    public String desc;

    public static final class Road {
        public String name;
    }

    public static final class Poi {
        public String name;
    }
}
