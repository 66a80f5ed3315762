// Stand-in for the positioning SDK's iBeacon bean (outside code).
package com.amap.location.support.bean.bluetooth;

public class AmapBluetoothIBeacon extends AmapBluetoothBLE {
    public String uuid;
    public int major;
    public int minor;
    public double distance = -1.0d;
}
