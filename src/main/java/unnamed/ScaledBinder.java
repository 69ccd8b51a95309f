/*
 * Stores the environment, context provider, component state, pool factory and scale that binding
 * needs, all fixed at construction.
 */
package unnamed;

/**
 * Binds scaled (gallery-like) divs: items are created through the context provider and pooled.
 */
public final class ScaledBinder {
    public final Environment environment;
    public final ContextProvider contextProvider;
    public final InstanceProvider componentState;
    public final PoolFactory poolFactory;
    /**
     * The scale factor given by the creator, a plain float with no range check here.
     */
    public final float scale;

    public ScaledBinder(Environment environment, ContextProvider contextProvider, InstanceProvider componentState, PoolFactory poolFactory, float scale) {
        this.environment = environment;
        this.contextProvider = contextProvider;
        this.componentState = componentState;
        this.poolFactory = poolFactory;
        this.scale = scale;
    }
}
