/*
 * Gives card divs a common view: the base div, its height and its accessibility data.
 */
package unnamed;

/**
 * A div of a card; getBase gives its common properties (a div that is its own base returns
 * itself).
 */
public interface DivElement {
    DivElement getBase();

    SizeSpec getHeight();

    AccessibilityData getAccessibility();
}
