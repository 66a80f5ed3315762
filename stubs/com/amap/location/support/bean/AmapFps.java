// Stand-in for the positioning SDK's scan fingerprint bean: the cells, Wi-Fis and Bluetooth devices of one scan, with their update times.
package com.amap.location.support.bean;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;
import java.util.List;

public class AmapFps {
    public String networkOperator;
    public List<AmapCell> cells = new ArrayList<>();
    public List<AmapCell> historyCells = new ArrayList<>();
    public List<AmapWifi> wifis = new ArrayList<>();
    public AmapWifi mainWifi;
    public long wifiUpdateSystemTime;
    public List<AmapBluetooth> bluetooths = new ArrayList<>();
    public long bluetoothUpdateSystemTime;
}
