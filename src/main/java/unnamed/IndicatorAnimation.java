/*
 * Names the three movement modes a pager indicator can use between items.
 */
package unnamed;

/** How the pager indicator moves between items. */
public enum IndicatorAnimation {
    SCALE,
    WORM,
    SLIDER
}
