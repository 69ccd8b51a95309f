package unnamed;

/**
 * A fragment, as passed to FragmentCallbacks; the code calls no member of it.
 */
public class FragmentRef {
}
