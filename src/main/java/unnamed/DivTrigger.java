/*
 * Reads a sight trigger's log id and enabled flag from JSON, or takes them directly.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A sight action (on appearing or disappearing) whose is_enabled expression switches it on and off;
 * read from JSON, it keeps the JSON (is_enabled: true when absent).
 */
public class DivTrigger extends DivPart {
    public final String logId;
    public final Expression enabled;

    public DivTrigger(String logId, Expression enabled) {
        // No JSON is kept here, so toJson returns null for a trigger built this way.
        super(null);
        this.logId = logId;
        this.enabled = enabled;
    }

    public DivTrigger(JSONObject json) {
        super(json);
        this.logId = json.optString("log_id");
        // The flag is read once into a constant expression, so a later edit of the kept JSON does
        // not change isEnabled.
        this.enabled = ExpressionFactory.constant(json.optBoolean("is_enabled", true));
    }

    public Expression isEnabled() {
        return this.enabled;
    }
}
