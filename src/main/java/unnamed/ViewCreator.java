/*
 * Gives view creation one view pool, fixed at construction.
 */
package unnamed;

/**
 * Makes the views of div nodes, taking pre-created ones from the pool.
 */
public final class ViewCreator {
    public final ViewPool pool;

    public ViewCreator(ViewPool pool) {
        this.pool = pool;
    }
}
