// Stand-in for a phone maker's device-id service binder interface (AIDL "com.zui.deviceidservice.IDeviceidInterface"): the app only binds it and keeps the proxy.
package deviceidservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceIdService extends IInterface {

    abstract class Stub extends Binder implements IDeviceIdService {
        public static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
        /** The first binder transaction code of the interface. */
        public static int transactionCode = IBinder.FIRST_CALL_TRANSACTION;

        /** The remote side of the interface, reached through its binder. */
        public static class Proxy implements IDeviceIdService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
