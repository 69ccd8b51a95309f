package unnamed;

/** One state of div data: its root div and its id. */
public final class StateEntry {
    public final Object element;
    public final long stateId;

    public StateEntry(Object element, long stateId) {
        this.element = element;
        this.stateId = stateId;
    }
}
