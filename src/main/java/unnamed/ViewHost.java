/*
 * Wraps a card view in a timing FrameLayout so that a list item reports how long it took to
 * measure, lay out and draw. The frame keeps the latest measure and layout durations in fields. On
 * each dispatchDraw it builds a ViewTiming from those values and the draw's own duration, then
 * passes it to every observer of the holder's event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A benchmark list item: holds a card's view in a frame that times its measure, layout and draw
 * and, after each draw, sends the timings to the event's observers.
 */
public final class ViewHost extends RecyclerView.ViewHolder {
    public final View cardView;
    public final ViewEvent event = new ViewEvent();
    public ClickListener clickListener;

    public ViewHost(View cardView) {
        // The frame must exist before super receives it as itemView, so it is built in the super
        // call and linked to its holder just after.
        super(new Frame(cardView.getContext()));
        this.cardView = cardView;
        ((Frame) itemView).host = this;
        ((Frame) itemView).addView(cardView);
    }

    static final class Frame extends FrameLayout {
        ViewHost host;
        long measure;
        long layout;

        Frame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            long start = System.nanoTime();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The difference of two System.nanoTime readings is the elapsed time in nanoseconds;
            // only the latest pass is kept, so a frame measured twice before a draw reports the
            // second measure.
            measure = System.nanoTime() - start;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            long start = System.nanoTime();
            super.onLayout(changed, left, top, right, bottom);
            layout = System.nanoTime() - start;
        }

        // dispatchDraw, not draw: a frame without a background is drawn by its parent through
        // dispatchDraw alone.
        @Override
        protected void dispatchDraw(Canvas canvas) {
            long start = System.nanoTime();
            super.dispatchDraw(canvas);
            // Measure and layout are whatever was last recorded, so a draw with no new layout pass
            // reuses the previous values.
            ViewTiming timing = new ViewTiming(measure, layout, System.nanoTime() - start);
            // A copy, since an observer may remove itself while it is told.
            for (ViewObserver observer : new ArrayList<>(host.event.observers)) {
                observer.onViewEvent(host.event, timing);
            }
        }
    }
}
