package unnamed;

/**
 * Raw stored data of a storage scope.
 */
public class SessionStore {
    public final ScopedContext scopedContext;

    public SessionStore(ScopedContext scopedContext) {
        this.scopedContext = scopedContext;
    }
}
