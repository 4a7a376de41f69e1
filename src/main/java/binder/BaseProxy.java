/*
 * Wraps a remote IBinder so that subclasses make their calls as parcels. obtainData starts a
 * parcel with the interface token, the caller writes its arguments, and transact or
 * transactForReply sends it. Both send methods recycle the data parcel, so the caller must not
 * touch it afterward.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of an AIDL interface over a remote binder.
 */
public abstract class BaseProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    /**
     * The flags of calls without a reply, such as IBinder.FLAG_ONEWAY.
     */
    public final int flags;

    protected BaseProxy(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * A new data parcel that starts with the interface token.
     */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token must come before every argument, since the receiving side checks it before it
        // reads anything.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends data without waiting for a reply, then recycles it.
     */
    public final void transact(int code, Parcel data) {
        try {
            this.binder.transact(code, data, null, this.flags);
        } catch (RemoteException e) {
            // RemoteException is checked; rethrowing it unchecked spares every caller a throws
            // clause.
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
    }

    /**
     * Sends data, recycles it and gives the reply, past the exception header; the caller recycles
     * the reply.
     */
    public final Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this call wait for the reply, whatever the flags field holds.
            this.binder.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply and moves past that
            // header, so the caller's first read is the result.
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
