/*
 * Holds one decoded POI as plain public fields, filled by the decoder and read directly; area and
 * categories start null until set.
 */
package app.response.output;

import java.util.List;

/** The POI a V56 response names. */
public final class PoiOutput {
    public String id;
    public String uid;
    public String type;
    public String tag;
    public double score;
    public String address;
    public String url;
    public int weight;
    public String name;
    public String phone;
    public AreaOutput area;
    public List<CategoryOutput> categories;
}
