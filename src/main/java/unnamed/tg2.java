package unnamed;

/**
 * A value computed on first use.
 */
public interface tg2 {
    Object getValue();
}
