// Stand-in for the network-location protocol library's Semantics bean (not served), written from this app's callers.
package com.autonavi.aps.protocol.aps.response.model.vo.fields;

/**
 * The semantic place of a network location: where it is, how sure the server is, the scenes, and
 * the POI, building, block and area it lies in.
 */
public class Semantics {
    private double lon;
    private double lat;
    private double confidence;
    private String scenes;
    private String scode;
    private Poi poi;
    private Building building;
    private Block block;
    private Area area;

    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getConfidence() { return confidence; }
    public void setConfidence(double confidence) { this.confidence = confidence; }
    public String getScenes() { return scenes; }
    public void setScenes(String scenes) { this.scenes = scenes; }
    public String getScode() { return scode; }
    public void setScode(String scode) { this.scode = scode; }
    public Poi getPoi() { return poi; }
    public void setPoi(Poi poi) { this.poi = poi; }
    public Building getBuilding() { return building; }
    public void setBuilding(Building building) { this.building = building; }
    public Block getBlock() { return block; }
    public void setBlock(Block block) { this.block = block; }
    public Area getArea() { return area; }
    public void setArea(Area area) { this.area = area; }

    /** The fields every semantic place has. */
    public static class BasePoi {
        private String id;
        private String name;
        private double lon;
        private double lat;
        private String categoryIds;
        private double extConfidence;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public double getLon() { return lon; }
        public void setLon(double lon) { this.lon = lon; }
        public double getLat() { return lat; }
        public void setLat(double lat) { this.lat = lat; }
        public String getCategoryIds() { return categoryIds; }
        public void setCategoryIds(String categoryIds) { this.categoryIds = categoryIds; }
        public double getExtConfidence() { return extConfidence; }
        public void setExtConfidence(double extConfidence) { this.extConfidence = extConfidence; }
    }

    /** A place inside a building: it has a floor (0 when unknown). */
    public static class FloorPoi extends BasePoi {
        private int floor;

        public int getFloor() { return floor; }
        public void setFloor(int floor) { this.floor = floor; }
    }

    public static class Poi extends FloorPoi {
    }

    public static class Building extends FloorPoi {
    }

    public static class Block extends BasePoi {
    }

    public static class Area extends BasePoi {
    }
}
