/*
 * Client side of a Binder service that returns a device identifier string. Proxy wraps the remote
 * IBinder, and getDeviceId writes a request parcel, makes a blocking transaction and reads one
 * string from the reply.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    abstract class Stub extends Binder implements DeviceIdService {
        public static final int TRANSACTION_getDeviceId = 0;

        public static final class Proxy implements DeviceIdService {
            public final IBinder mRemote;

            public Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                android.os.Parcel data = Parcel.obtain();
                android.os.Parcel reply = Parcel.obtain();
                try {
                    // The interface descriptor goes first, as the Binder convention expects before
                    // any arguments; this call writes no arguments after it.
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Flag 0 makes the call synchronous, so it blocks until the remote side has
                    // filled reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the string
                    // is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getDeviceId() throws RemoteException;
}
