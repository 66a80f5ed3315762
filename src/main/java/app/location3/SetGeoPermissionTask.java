/*
 * Runnable that logs the given flag and copies it into DeviceInfo.debugEnabled, replacing any
 * earlier value.
 */
package app.location3;

import app.utils.GatewayUtils;
import device.info.DeviceInfo;

public final class SetGeoPermissionTask implements Runnable {
    public final boolean allowed;

    public SetGeoPermissionTask(boolean allowed) {
        this.allowed = allowed;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GatewayUtils.logInfo("alocmain", "设置允许使用地理信息：" + this.allowed);
        DeviceInfo.debugEnabled = this.allowed;
    }
}
