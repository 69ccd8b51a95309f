package unnamed;

/**
 * Builds the views of a card: the context provider creates them and the component state's
 * binders fill them.
 */
public final class ComponentBinder {
    public final ContextProvider contextProvider;
    public final ComponentState componentState;

    public ComponentBinder(ContextProvider contextProvider, ComponentState componentState) {
        this.contextProvider = contextProvider;
        this.componentState = componentState;
    }
}
