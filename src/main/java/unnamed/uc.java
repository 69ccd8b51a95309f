package unnamed;

/**
 * Array helper: H0 is the first element.
 */
public final class uc {
    private uc() {
    }

    public static Object H0(Object[] array) {
        return ArrayUtils.firstElement(array);
    }
}
