// Stand-in for the positioning SDK's Wi-Fi access point bean (outside code, written from this app's callers).
package com.amap.location.support.bean.wifi;

public class AmapWifi {
    public long mac;
    public String ssid;
    public int rssi;
    public int frequency;
    /** scan time on the elapsed-realtime clock, millis */
    public long timestamp;
    /** seconds since the scan */
    public short freshness;
    public long lastUpdateUtcMills;
    public int wifiStandard;
    public boolean connected;

    public AmapWifi(boolean connected) {
        this.connected = connected;
    }

    /** "aa:bb:cc:dd:ee:ff" to its 48-bit value; 0 for null or malformed text */
    public static long macToLong(String mac) {
        if (mac == null) {
            return 0L;
        }
        String[] parts = mac.split(":");
        if (parts.length != 6) {
            return 0L;
        }
        long value = 0L;
        try {
            for (String part : parts) {
                int b = Integer.parseInt(part, 16);
                if (b < 0 || b > 255) {
                    return 0L;
                }
                value = (value << 8) | b;
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
        return value;
    }

    /** the 48-bit value back to "aa:bb:cc:dd:ee:ff" */
    public static String longToMac(long mac) {
        StringBuilder sb = new StringBuilder(17);
        for (int shift = 40; shift >= 0; shift -= 8) {
            int b = (int) ((mac >> shift) & 0xFF);
            if (sb.length() > 0) {
                sb.append(':');
            }
            if (b < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    public String getKey() {
        return String.valueOf(mac);
    }

    @Override
    public String toString() {
        return mac + "#" + rssi + "#" + frequency + "#" + (connected ? 1 : 0);
    }
}
