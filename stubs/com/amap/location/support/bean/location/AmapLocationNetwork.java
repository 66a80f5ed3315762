// Stand-in for the positioning SDK's network-location bean (outside code, written from this app's callers).
package com.amap.location.support.bean.location;

public class AmapLocationNetwork extends AmapLocation {

    protected String cacheType;
    protected String retype = "";
    protected String resubtype = "";
    protected int locType;
    protected String mainCell;
    protected String controlType;
    protected int serverError;
    protected int scenarioConfidence;
    protected int floor;
    protected String country, province, city, citycode, district, adcode, road, street, number, poiname, aoiname, desc, rdesc;

    public AmapLocationNetwork() {
        super("network", 1, 0);
    }

    public String getCacheType() {
        return cacheType;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public String getRetype() {
        return retype;
    }

    public void setRetype(String retype) {
        this.retype = retype;
    }

    public String getResubtype() {
        return resubtype;
    }

    public void setResubtype(String resubtype) {
        this.resubtype = resubtype;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    protected boolean hdBluetooth;

    /** an indoor fix made from high-density Bluetooth beacons */
    public boolean isHDBluetoothLocation() {
        return hdBluetooth;
    }

    protected boolean last;
    protected boolean filterOther;

    /** a held-back earlier fix delivered again */
    public void setLast(boolean last) {
        this.last = last;
    }

    public void setFilterOther(boolean filterOther) {
        this.filterOther = filterOther;
    }

    public void setMainCell(String mainCell) {
        this.mainCell = mainCell;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setServerError(int serverError) {
        this.serverError = serverError;
    }

    public void setScenarioConfidence(int scenarioConfidence) {
        this.scenarioConfidence = scenarioConfidence;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setCountry(String v) { country = v; }
    public void setProvince(String v) { province = v; }
    public void setCity(String v) { city = v; }
    public void setCitycode(String v) { citycode = v; }
    public void setDistrict(String v) { district = v; }
    public void setAdcode(String v) { adcode = v; }
    public void setRoad(String v) { road = v; }
    public void setStreet(String v) { street = v; }
    public void setNumber(String v) { number = v; }
    public void setPoiname(String v) { poiname = v; }
    public void setAoiname(String v) { aoiname = v; }
    public void setDesc(String v) { desc = v; }
    public void setRdesc(String v) { rdesc = v; }
}
