package unnamed;

/**
 * Creates div views in a div context.
 */
public final class DivViewCreator {
    public final DivContextWrapper context;

    public DivViewCreator(DivContextWrapper context) {
        this.context = context;
    }
}
