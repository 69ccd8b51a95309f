package unnamed;

/**
 * Wraps a caller's page-change listener for a ReversibleViewPager. Selections arrive already
 * mirrored; scroll positions are mirrored here while the pager is right to left.
 */
public final class ReversedPageChangeListener extends PageChangeListener {
    public final ReversibleViewPager pager;
    public final PageChangeListener listener;

    public ReversedPageChangeListener(ReversibleViewPager pager, PageChangeListener listener) {
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        this.listener.onPageScrollStateChanged(i);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        PageAdapter adapter = this.pager.getAdapter();
        if (adapter != null && CommonUtils.isLayoutRtl(this.pager)) {
            // Between internal pages i and i + 1 the caller sees the mirrored pair, seen from the
            // other side.
            if (f > 0f) {
                this.listener.onPageScrolled(adapter.getCount() - i - 2, 1f - f, this.pager.getWidth() - i2);
                return;
            }
            i = adapter.getCount() - i - 1;
        }
        this.listener.onPageScrolled(i, f, i2);
    }

    @Override
    public void onPageSelected(int i) {
        this.listener.onPageSelected(i);
    }
}
