/*
 * Mutable record of one Wi-Fi access point sample, with a toString that prints every field.
 */
package app.wifi;

/**
 * Main WiFi sample.
 */
public final class MainWifi {
    public cn.thinkingdata.analytics.autotrack.a_2 mac = new cn.thinkingdata.analytics.autotrack.a_2();
    /**
     * ssid starts empty rather than null, so toString prints ssid=''.
     */
    public String ssid = "";
    /**
     * 信号强度
     */
    public byte rssi = 0;
    /**
     * AP的年龄
     */
    public short age = 0;
    public boolean move = false;
    public short wifiStandard = 0;

    public final String toString() {
        return "MainWifi{mac=" + mac + ", ssid='" + ssid + '\'' + ", rssi=" + rssi + ", age=" + age + ", move=" + move + ", wifiStandard=" + wifiStandard + '}';
    }
}
