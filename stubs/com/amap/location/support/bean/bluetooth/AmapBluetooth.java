// Stand-in for the positioning SDK's Bluetooth device bean (outside code, written from this app's callers).
package com.amap.location.support.bean.bluetooth;

public class AmapBluetooth {
    public long mac;
    public int rssi;
    public String name;
    public int type;
    public int mainDeviceType;
    public int subDeviceType;
    public boolean connected;
    public boolean bonded;
    public long systemTickTime;
    public long lastUpdateUtcMills;

    @Override
    public String toString() {
        return mac + "#" + rssi + "#" + type;
    }
}
