package unnamed;

import java.util.List;

/**
 * A card's layout data: its log id, its states (StateEntry), timers, the transition selector,
 * variable triggers, variables and the errors met while parsing.
 */
public class LayoutData {
    public static final Object DEFAULT_TRANSITION_SELECTOR = "state_change";

    public final Object logId;
    public final List states;
    public final List timers;
    public final Object transitionAnimationSelector;
    public final List variableTriggers;
    public final List variables;
    public final List parsingErrors;

    public LayoutData(Object logId, List states, List timers, Object transitionAnimationSelector, List variableTriggers, List variables, List parsingErrors) {
        this.logId = logId;
        this.states = states;
        this.timers = timers;
        this.transitionAnimationSelector = transitionAnimationSelector;
        this.variableTriggers = variableTriggers;
        this.variables = variables;
        this.parsingErrors = parsingErrors;
    }
}
