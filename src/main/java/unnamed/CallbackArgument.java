package unnamed;

/**
 * The value a CallbackHolder's callback is invoked with.
 */
public interface CallbackArgument {
}
