package unnamed;

/**
 * Keys of ViewModelExtras values, compared by identity.
 */
public final class ExtrasKey {
    /**
     * The Application the model may be built with.
     */
    public static final ExtrasKey APPLICATION = new ExtrasKey();
}
