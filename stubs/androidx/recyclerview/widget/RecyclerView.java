// Stands in for AndroidX RecyclerView (AAR only): a scrolling list of item views stacked top to
// bottom, made by its adapter, whose child helper detaches children before removing them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    /** Tells the list that child is leaving it (before it is removed). */
    public void dispatchChildDetached(View child) {
        onChildDetachedFromWindow(child);
    }

    /** Called when a child leaves the list; subclasses override it. */
    public void onChildDetachedFromWindow(View child) {
    }

    /** The shown adapter; Kotlin reads {@code list.adapter = a} as a property only where this getter exists. */
    public Adapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's items, each created and bound once. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        fill();
    }

    @SuppressWarnings("unchecked")
    void fill() {
        // Makes and binds every item at once; RecyclerView binds only the items its layout manager
        // shows.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type is always 0 here; RecyclerView passes the adapter's getItemViewType
            // result.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Stacks children vertically itself; RecyclerView leaves this to its LayoutManager.
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        int range = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            range += getChildAt(i).getHeight();
        }
        return Math.max(range, getHeight());
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Remakes the attached list's items. */
        public final void notifyDataSetChanged() {
            if (list != null) {
                list.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
