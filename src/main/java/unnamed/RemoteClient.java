package unnamed;

/**
 * A holder whose role the kind chooses; target is what it holds (kind 0: the pool profiler's
 * socket factory; in touch dispatch: the GestureHolder).
 */
public final class RemoteClient {
    public final int kind;
    public final Object target;

    public RemoteClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
