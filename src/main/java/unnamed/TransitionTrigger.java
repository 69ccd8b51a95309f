/*
 * Lists the three changes that can start a transition, each with the string kept in value.
 */
package unnamed;

/** A change that starts a div's transition. */
public enum TransitionTrigger {
    DATA_CHANGE("data_change"),
    STATE_CHANGE("state_change"),
    VISIBILITY_CHANGE("visibility_change");

    public final String value;

    TransitionTrigger(String value) {
        this.value = value;
    }
}
