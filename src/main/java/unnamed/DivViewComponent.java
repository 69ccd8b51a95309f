package unnamed;

/**
 * The parts a card view shares with its binders.
 */
public final class DivViewComponent {
    public final ViewIdProvider viewIdProvider = new ViewIdProvider();

    public ViewIdProvider getViewIdProvider() {
        return this.viewIdProvider;
    }
}
