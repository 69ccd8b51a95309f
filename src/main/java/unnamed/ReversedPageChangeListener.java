/*
 * Forwards page-change callbacks to a caller's listener. State changes and selections pass
 * straight through, and scroll positions are converted only when the pager has an adapter and is
 * laid out right to left.
 */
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
    public void onPageScrollStateChanged(int state) {
        this.listener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageAdapter adapter = this.pager.getAdapter();
        if (adapter != null && CommonUtils.isLayoutRtl(this.pager)) {
            // Between internal pages position and position + 1 the caller sees the mirrored pair,
            // seen from the other side.
            if (positionOffset > 0f) {
                // Example: with 5 pages on a pager 1000 pixels wide, internal position 1 at offset
                // 0.25 and 250 pixels becomes position 2 at offset 0.75 and 750 pixels.
                this.listener.onPageScrolled(adapter.getCount() - position - 2, 1f - positionOffset, this.pager.getWidth() - positionOffsetPixels);
                return;
            }
            // At rest only the page index is mirrored: with 5 pages, page 1 is reported as page 3.
            position = adapter.getCount() - position - 1;
        }
        this.listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        this.listener.onPageSelected(position);
    }
}
