/*
 * An immutable record of parsed div data whose list fields are untyped. The constructor stores
 * whatever it receives, null included. The selector default applies only where a caller passes
 * DEFAULT_TRANSITION_SELECTOR itself.
 */
package unnamed;

import java.util.List;

/** Div data: log id, states, timers, transition selector, variable triggers, variables, errors. */
public class LayoutData {
    /** Transitions are off unless the data selects them. */
    public static final ValueExpression DEFAULT_TRANSITION_SELECTOR = new ValueExpression("none");

    public final String logId;
    public final List states;
    public final List timers;
    public final ValueExpression transitionSelector;
    public final List variableTriggers;
    public final List variables;
    public final List parsingErrors;

    public LayoutData(String logId, List states, List timers, ValueExpression transitionSelector, List variableTriggers, List variables, List parsingErrors) {
        this.logId = logId;
        this.states = states;
        this.timers = timers;
        this.transitionSelector = transitionSelector;
        this.variableTriggers = variableTriggers;
        this.variables = variables;
        this.parsingErrors = parsingErrors;
    }
}
