/*
 * Marker state whose only behaviour is printing IN_PROGRESS when logged.
 */
package unnamed;

/** The operation is still running. */
public final class InProgressState extends OperationState {
    @Override
    public String toString() {
        return "IN_PROGRESS";
    }
}
