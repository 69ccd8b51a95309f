/*
 * Base listener for page events: subclasses must handle scroll-state changes, while scrolled and
 * selected events default to doing nothing.
 */
package unnamed;

public abstract class PageChangeListener {
    public abstract void onPageScrollStateChanged(int state);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }
}
