/*
 * Keeps the remote binder together with its interface descriptor and a version number. asBinder
 * returns that same binder, so it can be passed on.
 */
package unnamed;

import android.os.IBinder;

/**
 * Calls an account accessor in another process through its binder.
 */
public class RemoteProxy implements AccountAccessor {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public RemoteProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
