package cn.thinkingdata.analytics.autotrack;

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import java.io.File;

/**
 * The app's short-named MAC address holder: six bytes, parsed from and printed as "aa:bb:cc:dd:ee:ff".
 */
public final class a_2 implements ThinkingAnalyticsSDK.InstanceProcessor {
    /** the address bytes */
    public Object c = new byte[6];

    public a_2() {
    }

    public a_2(String mac) {
        b(mac);
    }

    /** The same short name also hands a crash log (text and file) to each analytics instance. */
    public String crashLog;
    public File crashFile;

    public a_2(String crashLog, File crashFile) {
        this.crashLog = crashLog;
        this.crashFile = crashFile;
    }

    /** Each started analytics instance gets the crash log; the analytics stand-in starts none. */
    @Override
    public void process(ThinkingAnalyticsSDK instance) {
    }

    /** Sets the bytes from a colon- or dash-separated hex MAC; a malformed text keeps all zero. */
    public final void b(String mac) {
        byte[] bytes = new byte[6];
        if (mac != null) {
            String[] parts = mac.split("[:-]");
            if (parts.length == 6) {
                try {
                    for (int i = 0; i < 6; i++) {
                        bytes[i] = (byte) Integer.parseInt(parts[i], 16);
                    }
                } catch (NumberFormatException e) {
                    bytes = new byte[6];
                }
            }
        }
        c = bytes;
    }

    @Override
    public final String toString() {
        byte[] bytes = (byte[]) c;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02x", bytes[i] & 0xff));
        }
        return sb.toString();
    }
}
