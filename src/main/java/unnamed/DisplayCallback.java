/*
 * A two-method interface: implementations pair fillDisplayInfo with a later release call.
 */
package unnamed;

/**
 * Gives a listener the default display, and stops doing so on release.
 */
public interface DisplayCallback {
    void fillDisplayInfo(ClickListener listener);

    void release();
}
