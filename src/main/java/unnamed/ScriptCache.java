/*
 * Stores a value wrapper, a view manager and a kind number, all fixed at construction, and has no
 * behaviour of its own.
 */
package unnamed;

/**
 * The variable-binding cache of a component over its view manager; kind 0 is the shared one, 1
 * the binders' own.
 */
public final class ScriptCache {
    public final ValueWrapper wrapper;
    public final ViewManager viewManager;
    public final int kind;

    public ScriptCache(ValueWrapper wrapper, ViewManager viewManager, int kind) {
        this.wrapper = wrapper;
        this.viewManager = viewManager;
        this.kind = kind;
    }
}
