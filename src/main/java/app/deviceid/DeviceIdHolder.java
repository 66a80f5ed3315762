/*
 * Shared state for the device-id lookup: a context, the service client set by the connection, and
 * a fallback connection.
 */
package app.deviceid;

import android.content.Context;

import deviceidservice.IDeviceIdService;

public final class DeviceIdHolder {
    public Context context;
    public IDeviceIdService deviceIdService;
    public DeviceIdConnection fallbackConnection;

    public DeviceIdHolder() {
        context = null;
    }
}
