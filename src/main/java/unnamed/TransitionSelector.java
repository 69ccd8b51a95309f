/*
 * Enumerates the four transition selectors, each paired with the string kept in value.
 */
package unnamed;

/** Which changes of a state div play its transitions. */
public enum TransitionSelector {
    NONE("none"),
    DATA_CHANGE("data_change"),
    STATE_CHANGE("state_change"),
    ANY_CHANGE("any_change");

    public final String value;

    TransitionSelector(String value) {
        this.value = value;
    }
}
