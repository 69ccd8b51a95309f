// Stand-in for androidx.fragment:fragment FragmentManager (AAR only; the code names it by its shrunk name c).
package androidx.fragment.app;

/**
 * The fragment manager handed to lifecycle callbacks; the code calls no member of it.
 */
public class c {
}
