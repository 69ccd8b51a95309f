package unnamed;

/**
 * The continuation type restricted coroutines take as their completion.
 */
public interface ContinuationRef extends Continuation {
}
