/*
 * A keyed store tagged with an int kind that selects which of a component's pools it makes.
 */
package unnamed;

/**
 * Makes the pools of a component; kind 0 for binders, 1 for views, 2 for the card cache (whose
 * store holds the templates parsed so far).
 */
public final class PoolFactory extends KeyedStore {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }
}
