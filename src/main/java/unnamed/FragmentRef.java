package unnamed;

/**
 * A fragment, as passed to FragmentCallbacks.
 */
public class FragmentRef {
}
