/*
 * Base for factories that keep a lifecycle and a state registry in public mutable fields.
 */
package unnamed;

/**
 * A view model factory whose models keep saved state: the screen's lifecycle and saved-state
 * registry that their handles attach to.
 */
public abstract class SavedStateFactory implements ModelFactory {
    public LifecycleHandle lifecycle;
    public StateRegistry registry;
}
