/*
 * Menu model holding a mutable, possibly null callback for mode changes.
 */
package unnamed;

/**
 * A menu whose mode changes are reported to its callback.
 */
public class MenuModel {
    public MenuModeCallback modeCallback;
}
