/*
 * An operation state marking success; toString gives the fixed text SUCCESS.
 */
package unnamed;

/** The operation finished successfully. */
public final class SuccessState extends OperationState {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
