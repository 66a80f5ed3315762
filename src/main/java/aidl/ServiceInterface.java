/*
 * Declares a Binder interface with no calls of its own: Stub is a Binder implementing it, and the
 * nested Proxy keeps a remote IBinder and returns it from asBinder.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {

    public static abstract class Stub extends Binder implements ServiceInterface {

        public static final int TRANSACTION_code = 0;

        public static final class Proxy implements ServiceInterface {

            public final IBinder mRemote;

            public Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

        }
    }
}
