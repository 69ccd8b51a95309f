/*
 * Wires each card holder as it is bound. onBound always gives the holder a new ClickListener built
 * from this handler's kind and target. For positions below 16 it also adds a TimingRecorder
 * observer to the holder's event.
 */
package unnamed;

/**
 * The benchmark adapter's listener (kind 6): each bound card's holder gets the loader as its
 * click listener's target, and the first 16 (the slots the recorder's arrays hold) a TimingRecorder
 * for its slot, which records the card's timings in the loader once it is drawn.
 */
public final class OverscrollHandler {
    public final int kind;
    public final Object target;

    public OverscrollHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onBound(ViewHost holder, int position, BindingTiming timing) {
        holder.clickListener = new ClickListener(kind, target);
        // Positions 16 and up get a click listener only. Each bind at a lower position adds one
        // more observer to that holder's event list.
        if (position < 16) {
            holder.event.observers.add(new TimingRecorder(holder, position, timing));
        }
    }
}
