package unnamed;

/**
 * Base of the value cases; {@link ValueWrapper2} is the case that carries a {@link ValueItem}.
 */
public abstract class ValueEntry {
}
