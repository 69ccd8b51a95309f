/*
 * Holds the log_url and referer expressions, still unevaluated, with the JSON payload that goes
 * out with the beacon.
 */
package unnamed;

import org.json.JSONObject;

/**
 * An action that logs: its log_url and referer expressions and the payload sent with the beacon.
 */
public final class LoggedAction {
    public final ValueExpression logUrl;
    public final ValueExpression referer;
    public final JSONObject payload;

    public LoggedAction(ValueExpression logUrl, ValueExpression referer, JSONObject payload) {
        this.logUrl = logUrl;
        this.referer = referer;
        this.payload = payload;
    }
}
