// Stand-in for play-services-base's sign-in response (AAR only): the sign-in connection result
// and, on success, the resolve-account response.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak {
    public final ConnectionResult b;
    public final zav c;

    public zak(ConnectionResult connectionResult, zav resolveAccountResponse) {
        this.b = connectionResult;
        this.c = resolveAccountResponse;
    }
}
