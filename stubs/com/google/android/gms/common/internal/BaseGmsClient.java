// Stand-in for play-services-base's BaseGmsClient (AAR only): a client of a connected Google
// Play service.
package com.google.android.gms.common.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

public abstract class BaseGmsClient {
    /** The connected service; null until connected. */
    protected IInterface service;

    public final IInterface getService() throws DeadObjectException {
        // Play services throws this only once disconnected, not before connecting.
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
