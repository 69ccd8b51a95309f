/*
 * Wraps one WrappedSource as a SourceNodeBase.
 */
package unnamed;

public final class SourceWrapper extends SourceNodeBase {
    public final WrappedSource source;

    public SourceWrapper(WrappedSource wrappedSource) {
        this.source = wrappedSource;
    }
}
