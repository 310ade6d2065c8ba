/*
 * Wraps an IBinder as a c_2 when ReceiverServiceStub.asInterface finds no local c_2, returning the
 * same binder from asBinder.
 */
package app.pellero.receiver;

import android.os.IBinder;

import app.pellero.receiver.c_2;

public final class ReceiverServiceProxy implements c_2 {
    public final IBinder remote;

    public ReceiverServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
