/*
 * Reads a visibility action's fields from its JSON object on every call, with defaults for missing
 * keys. They are exposed through VisibleAction for dispatch and read by VisibilityTracker to
 * decide when the action fires.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONObject;

/** Model of an action run when a div becomes visible (or disappears), kept as its JSON. */
public class VisibilityAction extends DivTrigger implements VisibleAction {
    public VisibilityAction(JSONObject json) {
        super(json);
    }

    @Override
    public String getLogId() {
        return json.optString("log_id");
    }

    @Override
    public long getLogLimit() {
        // A missing log_limit means 1, so by default the action logs once.
        return json.optLong("log_limit", 1L);
    }

    /** The log_url and referer as Uri constants (absent: null) with the payload. */
    @Override
    public LoggedAction getLoggedAction() {
        // The null fallback makes a missing key come back as null, so no Uri is parsed for it.
        String url = json.optString("log_url", null);
        String referer = json.optString("referer", null);
        return new LoggedAction(url == null ? null : new ValueExpression(Uri.parse(url)),
                referer == null ? null : new ValueExpression(Uri.parse(referer)), json.optJSONObject("payload"));
    }

    /** The share of the view (in percent) that must be visible; 50 by default. */
    public int getVisibilityPercentage() {
        // Example: with the default of 50, a 200 by 100 view must show at least 10000 of its 20000
        // pixels.
        return json.optInt("visibility_percentage", 50);
    }

    /** How long (ms) the view must stay visible before the action fires; 800 by default. */
    public long getVisibilityDuration() {
        // The tracker adds this to the current uptime to get the time the action fires.
        return json.optLong("visibility_duration", 800L);
    }
}
