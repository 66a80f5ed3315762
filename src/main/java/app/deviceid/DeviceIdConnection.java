/*
 * Service connection that stores a device-id service client on the given holder when bound and
 * clears it on disconnect.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.IDeviceIdService;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdHolder helper;

    public DeviceIdConnection(DeviceIdHolder helper) {
        this.helper = helper;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        // Read only; the value is not used
        int transactionCode = IDeviceIdService.Stub.transactionCode;
        IDeviceIdService instance;
        // A null binder leaves the holder with a null service.
        if (binder == null) {
            instance = null;
        } else {
            // A binder in the same process returns its local object directly; otherwise a proxy is
            // built to make calls across processes.
            IInterface local = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            instance = local != null && local instanceof IDeviceIdService ? (IDeviceIdService) local : new IDeviceIdService.Stub.Proxy(binder);
        }
        helper.deviceIdService = instance;
        helper.getClass();
        helper.getClass();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // After a disconnect the holder's service reference stays null until the next connection.
        helper.deviceIdService = null;
        helper.getClass();
    }
}
