/*
 * Listener interface a MenuModel calls when its mode changes.
 */
package unnamed;

/**
 * Told when a menu changes mode, for example before its overflow opens.
 */
public interface MenuModeCallback {
    void onMenuModeChange(MenuModel menu);
}
