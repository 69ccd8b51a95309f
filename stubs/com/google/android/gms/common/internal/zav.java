// Stand-in for play-services-base's resolve-account response (AAR only): the account accessor
// binder and the connection result of resolving the account.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class zav {
    public final IBinder b;
    public final ConnectionResult c;

    public zav(IBinder accountAccessor, ConnectionResult connectionResult) {
        this.b = accountAccessor;
        this.c = connectionResult;
    }
}
