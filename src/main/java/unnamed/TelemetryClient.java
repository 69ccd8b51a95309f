/*
 * A Play services client whose service is a TelemetryServiceProxy wrapped around the given binder.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The client of the telemetry logging service, connected to its binder.
 */
public final class TelemetryClient extends BaseGmsClient {
    public TelemetryClient(IBinder binder) {
        service = new TelemetryServiceProxy(binder);
    }
}
