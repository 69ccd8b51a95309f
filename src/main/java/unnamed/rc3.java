package unnamed;

/**
 * Ties a request to its lifecycle or view: b checks it may run, start begins, a completes.
 */
public interface rc3 {
    default void b() {
    }

    void start();

    void a();
}
