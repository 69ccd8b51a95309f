/*
 * Holds the environment plus four untyped slots whose meaning depends on which constructor built
 * the binder.
 */
package unnamed;

/**
 * Merged binder. The first shape binds text divs (environment, context provider, tags, component
 * state, wrapper); the second binds state divs with the host's state and action handlers.
 */
public final class StateBinder {
    public final Environment environment;
    /**
     * Readers must know which shape they have. For example, first is a context provider in the
     * text shape but a state handler in the state shape, and the same holds for second through
     * fourth; casting to the wrong type throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StateBinder(Environment environment, InstanceProvider contextProvider, TaggedHolder tags, InstanceProvider componentState, ValueWrapper wrapper) {
        this.environment = environment;
        this.first = contextProvider;
        this.second = tags;
        this.third = componentState;
        this.fourth = wrapper;
    }

    public StateBinder(Environment environment, StateHandler stateHandler, ActionHandler actionHandler, ProviderState state, InstanceProvider componentState) {
        this.environment = environment;
        this.first = stateHandler;
        this.second = actionHandler;
        this.third = state;
        this.fourth = componentState;
    }
}
