package unnamed;

/**
 * Base of the replacement cases; {@link ValueWrapper} is the case that carries a {@link Source}.
 */
public abstract class ReplacementBase {
}
