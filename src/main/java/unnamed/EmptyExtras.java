package unnamed;

/**
 * Creation extras holding nothing.
 */
public final class EmptyExtras extends InitialExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
