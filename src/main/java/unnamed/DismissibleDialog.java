/*
 * A one-method interface, so it can be implemented with a lambda.
 */
package unnamed;

/**
 * A dialog that can be closed.
 */
public interface DismissibleDialog {
    void dismiss();
}
