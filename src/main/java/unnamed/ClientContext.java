package unnamed;

/**
 * A small per-view holder; kind 24 keeps the view's runtime data.
 */
public final class ClientContext {
    public final int kind;

    public ClientContext(int kind) {
        this.kind = kind;
    }
}
