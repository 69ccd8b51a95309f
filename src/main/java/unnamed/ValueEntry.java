package unnamed;

/**
 * Base of the value cases; {@link ValueItemEntry} is the case that carries a {@link ValueItem}.
 */
public abstract class ValueEntry {
}
