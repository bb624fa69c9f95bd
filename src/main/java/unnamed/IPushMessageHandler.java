/*
 * Carries two calls over a Binder connection. asInterface wraps a remote IBinder in a Proxy, whose
 * methods write DESCRIPTOR and the arguments into a Parcel and transact with a method code. On the
 * other end, Stub.onTransact checks the token, reads the fields in the same order and calls the
 * subclass. The write order and the read order must match field for field, and both ends must use
 * the same codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of an app's push message handler: the push service hands it one pushed message
 * and asks for the version of the app's push SDK. Written the way the AIDL tool writes it.
 */
public interface IPushMessageHandler extends IInterface {
    String DESCRIPTOR = "cn.dradaria.neopush.sdk.IPushMessageHandler";

    void handleMessage(long messageId, int flag, int ruleId, String content, int error, String title,
            String description) throws RemoteException;

    int getVersion() throws RemoteException;

    abstract class Stub extends Binder implements IPushMessageHandler {
        /**
         * Codes select the method on the wire; renumbering them on one end only makes calls reach
         * the wrong method or the default handler.
         */
        static final int TRANSACTION_handleMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushMessageHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A match means caller and stub share a process, so the stub itself is returned and
            // calls skip parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPushMessageHandler) {
                return (IPushMessageHandler) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_handleMessage:
                    // Throws SecurityException when the token at the head of the parcel differs
                    // from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads run long, int, int,
                    // String, int, String, String, matching the proxy's writes.
                    handleMessage(data.readLong(), data.readInt(), data.readInt(), data.readString(),
                            data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    int version = getVersion();
                    reply.writeNoException();
                    // The result follows the no-exception header, which is why the proxy reads it
                    // only after readException.
                    reply.writeInt(version);
                    return true;
                default:
                    // Other codes, such as the framework's own interface queries, get Binder's
                    // default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements IPushMessageHandler {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleMessage(long messageId, int flag, int ruleId, String content, int error,
                    String title, String description) throws RemoteException {
                // Pooled parcels; the finally block returns both even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(messageId);
                    data.writeInt(flag);
                    data.writeInt(ruleId);
                    data.writeString(content);
                    data.writeInt(error);
                    data.writeString(title);
                    data.writeString(description);
                    // Flags 0 makes a two-way call that blocks until the remote handler returns.
                    remote.transact(TRANSACTION_handleMessage, data, reply, 0);
                    // Rethrows here any exception the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
