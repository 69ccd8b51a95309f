package unnamed;

/**
 * A sight action (on appearing or disappearing) whose is_enabled expression switches it on and off.
 */
public final class DivTrigger {
    public final String logId;
    public final Expression enabled;

    public DivTrigger(String logId, Expression enabled) {
        this.logId = logId;
        this.enabled = enabled;
    }

    public Expression isEnabled() {
        return this.enabled;
    }
}
