package unnamed;

/**
 * Argument and state assertions that throw at once when a condition fails.
 */
public abstract class Preconditions {

    /** Shape role (indicator shapes such as RoundedRect): the item size of the shape. */
    public abstract ParcelUtils getItemSize();

    /** Shape role: the fill colour of the shape. */
    public abstract int getColor();


    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
