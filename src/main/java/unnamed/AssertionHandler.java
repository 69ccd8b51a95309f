/*
 * Callback contract that receives each failed debug assertion as an AssertionError.
 */
package unnamed;

/**
 * Receives the app's debug assertion failures.
 */
public interface AssertionHandler {
    void report(AssertionError error);
}
