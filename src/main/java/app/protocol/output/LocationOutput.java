/*
 * Plain holder with public fields and no logic; any field a decoder does not set stays null, and
 * regionLevel stays 0.
 */
package app.protocol.output;

import java.util.List;

/** The address of a decoded location. */
public final class LocationOutput {
    public String country;
    public String province;
    public String city;
    public String district;
    public String adCode;
    public String cityCode;
    public String road;
    public int regionLevel;
    public String address;
    public String street;
    public AreaOutput area;
    public List<PoiOutput> nearPois;
}
