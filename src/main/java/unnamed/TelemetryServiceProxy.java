/*
 * A binder proxy tied to the client telemetry service interface descriptor passed to its base.
 */
package unnamed;

import android.os.IBinder;

/**
 * The client telemetry service's binder proxy.
 */
public final class TelemetryServiceProxy extends BaseBinderProxy {
    public TelemetryServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
