/*
 * Fetches an open identifier from a bound service over Binder. connection stores the service
 * interface once bound and wakes a thread waiting on lock. getOpenId then sends the app's package
 * name, the SHA-1 of its first signing certificate and the type string "OUID" in one transaction.
 * The package name and hash are computed once and cached in fields.
 */
package openid;

import aidl.ServiceInterface;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdClient {

    public ServiceInterface service = null;

    public String packageName = null;
    public String signatureHash = null;

    public final Object lock = new Object();

    public final ServiceConnection connection = new ServiceConnection() {

        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ServiceInterface connected;
            if (iBinder == null) {
                connected = null;
            } else {
                // Uses the in-process implementation when the binder is local; otherwise it wraps
                // the binder in a proxy.
                IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                connected = localInterface instanceof ServiceInterface
                        ? (ServiceInterface) localInterface
                        : new ServiceInterface.Stub.Proxy(iBinder);
            }
            service = connected;
            // Notifies one waiter on lock after service is set, so a caller blocked until binding
            // can proceed.
            synchronized (lock) {
                lock.notify();
            }
        }

        public final void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }

    };

    public final String getOpenId(Context context) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // An empty cached hash is recomputed on each call. If the package lookup or SHA1 fails,
        // the hash stays null and is retried next time.
        if (TextUtils.isEmpty(signatureHash)) {
            Signature[] signatures = null;
            String signatureHash = null;

            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (signatures != null && signatures.length > 0) {
                byte[] sign = signatures[0].toByteArray();
                try {
                    final MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        final byte[] digest = messageDigest.digest(sign);
                        StringBuilder hexString = new StringBuilder();
                        for (byte value : digest) {
                            // Adding 0x100 forces three hex digits, and substring(1, 3) keeps the
                            // last two. For example, byte 0x0a gives "10a", then "0a", so every
                            // byte becomes two lowercase digits.
                            hexString.append(Integer.toHexString(0x0100 + (value & 0x00FF)).substring(1, 3));
                        }
                        signatureHash = hexString.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            this.signatureHash = signatureHash;
        }

        // Requires service to have been set by onServiceConnected. The transaction uses code 1 and
        // the argument order token, package, hash, "OUID".
        ServiceInterface.Stub.Proxy proxy = (ServiceInterface.Stub.Proxy) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString("OUID");
            proxy.mRemote.transact(1, data, reply, 0);
            // readException rethrows a remote failure before the result string is read; both
            // parcels are recycled either way.
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply is returned as "" rather than null.
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first used, through the JVM's class initialization.
         */
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

}
