/*
 * Binder plumbing for the publish call. The Proxy writes the interface token and the five strings,
 * then sends them as one synchronous transaction. onTransact checks the token, reads the strings
 * back in the same order and calls the concrete publish. Within one process, asInterface skips the
 * Parcel path entirely and returns the stub itself. The write order in Proxy.publish and the read
 * order in onTransact must match; otherwise the arguments arrive in the wrong parameters.
 */
package me.picbox.wallpaper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Binder side of FeedPublishBinder. In the service's own process asInterface hands back the
 * service object itself; from another process calls go through a Parcel proxy.
 */
public abstract class PublishFeedStub extends Binder implements FeedPublishBinder {

    /**
     * This value is both the token checked on each call and the key that queryLocalInterface looks
     * up, so the two sides must use the same string.
     */
    private static final String DESCRIPTOR = "me.picbox.wallpaper.FeedPublishBinder";

    static final int TRANSACTION_publish = IBinder.FIRST_CALL_TRANSACTION;

    public PublishFeedStub() {
        // Registers this object under the descriptor, which lets queryLocalInterface in the same
        // process return it directly.
        attachInterface(this, DESCRIPTOR);
    }

    public static FeedPublishBinder asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // A remote binder has no local interface, so its result fails the instanceof check and the
        // caller gets a Proxy instead.
        IInterface local = obj.queryLocalInterface(DESCRIPTOR);
        if (local instanceof FeedPublishBinder) {
            return (FeedPublishBinder) local;
        }
        return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_publish:
                // Rejects a Parcel whose leading token differs from the descriptor before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the five reads follow the write order
                // objectId, uri, content, customData, shareTo.
                publish(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                // Marks success, so the caller's readException returns without throwing.
                reply.writeNoException();
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements FeedPublishBinder {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void publish(String objectId, String uri, String content, String customData, String shareTo) throws RemoteException {
            // Both Parcels come from a pool and go back to it in the finally block, even when
            // transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(objectId);
                data.writeString(uri);
                data.writeString(content);
                data.writeString(customData);
                data.writeString(shareTo);
                // Flags 0 make the call synchronous: it waits until the reply Parcel is filled.
                remote.transact(TRANSACTION_publish, data, reply, 0);
                // Rethrows in this process an exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
