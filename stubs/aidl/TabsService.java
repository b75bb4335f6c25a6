// Stand-in for the custom-tabs service interface that a browser exports: three calls carried over
// the binder in Parcels.
package aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface TabsService extends IInterface {
    boolean warmup(long flags) throws RemoteException;

    boolean newSession(IBinder callback) throws RemoteException;

    boolean mayLaunchUrl(IBinder callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    /** The browser's side: unpacks each call and answers it. */
    abstract class Stub extends Binder implements TabsService {
        /**
         * There is no constructor calling attachInterface(this, DESCRIPTOR) as AIDL-generated
         * stubs have, so queryLocalInterface on this binder gives null.
         */
        static final String DESCRIPTOR = "aidl.TabsService";
        static final int TRANSACTION_warmup = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_newSession = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_mayLaunchUrl = IBinder.FIRST_CALL_TRANSACTION + 2;

        /** Always a Proxy, so every call goes through transact. */
        public static TabsService asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                case TRANSACTION_warmup:
                    data.enforceInterface(DESCRIPTOR);
                    result = warmup(data.readLong());
                    break;
                case TRANSACTION_newSession:
                    data.enforceInterface(DESCRIPTOR);
                    result = newSession(data.readStrongBinder());
                    break;
                case TRANSACTION_mayLaunchUrl:
                    data.enforceInterface(DESCRIPTOR);
                    result = mayLaunchUrl(data.readStrongBinder(), Uri.CREATOR.createFromParcel(data),
                            data.readBundle(), data.createTypedArrayList(Bundle.CREATOR));
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        /** The app's side: packs each call into a Parcel and sends it to the browser. */
        public static class Proxy implements TabsService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(flags);
                return call(TRANSACTION_warmup, data);
            }

            @Override
            public boolean newSession(IBinder callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback);
                return call(TRANSACTION_newSession, data);
            }

            @Override
            public boolean mayLaunchUrl(IBinder callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback);
                // The Uri and the Bundle go in with no leading non-null int flag, whereas
                // AIDL-generated proxies write one before each Parcelable argument, so only this
                // stub's onTransact reads this layout.
                Uri.writeToParcel(data, url);
                data.writeBundle(extras);
                data.writeTypedList(otherLikelyBundles);
                return call(TRANSACTION_mayLaunchUrl, data);
            }

            private boolean call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
