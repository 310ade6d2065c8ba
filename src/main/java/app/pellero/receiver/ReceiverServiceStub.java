/*
 * Turns an IBinder into a c_2: a binder whose local interface for the descriptor string already is
 * a c_2 is returned directly, otherwise the binder is wrapped in a ReceiverServiceProxy.
 */
package app.pellero.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.pellero.receiver.c_2;

public abstract class ReceiverServiceStub extends Binder implements c_2 {
    public static c_2 asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (queryLocalInterface != null && (queryLocalInterface instanceof c_2)) {
            return (c_2) queryLocalInterface;
        }
        return new ReceiverServiceProxy(iBinder);
    }
}
