package unnamed;

/**
 * Tells whether a converted field value has the type the field holds.
 */
public interface TypeCheck {
    boolean isTypeValid(Object value);
}
