/*
 * Runnable that stores its string in DeviceInfo.channel when run, skipping input
 * DeviceInfo.isEmpty rejects and values equal to the current channel.
 */
package app.location3;

import device.info.DeviceInfo;

public final class ApiKeyUpdater implements Runnable {
    public final String value;

    public ApiKeyUpdater(String str) {
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.value;
        if (DeviceInfo.isEmpty(str) || str.equals(DeviceInfo.channel)) {
            return;
        }
        DeviceInfo.channel = str;
    }
}
