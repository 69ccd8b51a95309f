// Stand-in for androidx.fragment:fragment FragmentManager (AAR only).
package androidx.fragment.app;

/**
 * The fragment manager handed to lifecycle callbacks.
 */
public class FragmentManager {
}
