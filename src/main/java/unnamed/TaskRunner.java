/*
 * A unit of work run for its effect, taking and returning nothing.
 */
package unnamed;

/**
 * A piece of work with no result.
 */
public interface TaskRunner {
    void run();
}
