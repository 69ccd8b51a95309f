package unnamed;

/** The app's action-mode callback that the compat delegate wraps. */
public interface WrappedActionCallback extends ActionModeCallback {
}
