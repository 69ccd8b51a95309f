/*
 * Declares only the two constant names, with no fields or methods.
 */
package unnamed;

/** How a div patch applies: partially (what matches), or all-or-nothing. */
public enum PatchMode {
    PARTIAL,
    TRANSACTIONAL
}
