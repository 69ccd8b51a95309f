/*
 * Holds one dialog reference, set by the constructor but reassignable later.
 */
package unnamed;

/**
 * An open dialog kept by the coordinator.
 */
public class DialogEntry {
    public DismissibleDialog dialog;

    public DialogEntry(DismissibleDialog dialog) {
        this.dialog = dialog;
    }
}
