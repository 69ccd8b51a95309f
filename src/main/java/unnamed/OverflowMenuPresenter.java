/*
 * Holds the overflow presenter's shared state: the menu, its view, the popup and the pending open
 * runnable. All fields are public and mutable, and this class has no logic.
 */
package unnamed;

/**
 * Presents a menu's overflow items in a popup anchored to the menu view; a scheduled open runnable
 * shows the popup once the menu view is attached.
 */
public class OverflowMenuPresenter {
    public MenuModel menu;
    public Object menuView;
    public PopupController overflowPopup;
    public Object pendingOpenRunnable;
}
