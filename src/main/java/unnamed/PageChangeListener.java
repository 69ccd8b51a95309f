package unnamed;

/**
 * Only onPageScrollStateChanged must be implemented. The other callbacks do nothing by default.
 */
public abstract class PageChangeListener {
    public abstract void onPageScrollStateChanged(int i);

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageSelected(int i) {
    }
}
