package unnamed;

/**
 * A token of an expression that operates on values; toString gives its symbol.
 */
public interface OperatorToken {
}
