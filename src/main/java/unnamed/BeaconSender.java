/*
 * Sends a beacon for a logged action: it evaluates the action's log URL, and when sending is
 * enabled, a URL results and a manager is configured, it passes the URL, an optional Referer
 * header and the payload to the manager.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;

public final class BeaconSender {
    public final ExtendedCallback managerProvider;
    public final boolean enabled;
    public final boolean trackReferrer;

    public BeaconSender(ExtendedCallback managerProvider, boolean enabled, boolean trackReferrer) {
        this.managerProvider = managerProvider;
        this.enabled = enabled;
        this.trackReferrer = trackReferrer;
    }

    public final void send(LoggedAction action, CardExpressionResolver resolver) {
        Uri uri = null;
        if (action.logUrl != null) {
            uri = (Uri) action.logUrl.evaluate(resolver);
        }

        // Both switches must hold: disabled sending or a missing URL sends nothing and logs
        // nothing.
        if (enabled && uri != null) {
            SendBeaconManager manager = (SendBeaconManager) this.managerProvider.get();
            // A missing manager is only logged, and only when debug logging is on.
            if (manager == null) {
                if (DebugLogger.enabled) {
                    DebugLogger.log("SendBeaconManager was not configured");
                }

                return;
            }

            LinkedHashMap<String, String> headers = new LinkedHashMap<>();

            ValueExpression referer = action.referer;
            // The Referer header is added only when the action carries a referer expression.
            if (referer != null) {
                Uri refererValue = (Uri) referer.evaluate(resolver);
                headers.put("Referer", refererValue.toString());
            }

            manager.sendBeacon(uri, headers, action.payload);
        }
    }
}
