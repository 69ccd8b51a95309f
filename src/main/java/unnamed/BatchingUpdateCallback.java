/*
 * Wraps a list change listener and coalesces runs of inserts, removes or changes into single
 * calls. The lastEvent fields hold one pending event, and any event that cannot merge flushes it
 * first. The caller must end with dispatchLastEvent, or the final batch is never sent.
 */
package unnamed;

/**
 * Merges adjacent updates of the same type before passing them on; the last merged update is sent
 * by dispatchLastEvent.
 */
public class BatchingUpdateCallback implements ListChangeListener {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REMOVE = 2;
    public static final int TYPE_CHANGE = 3;

    public final ListChangeListener wrapped;
    public int lastEventType = TYPE_NONE;
    public int lastEventPosition = -1;
    public int lastEventCount = -1;
    public Object lastEventPayload;

    public BatchingUpdateCallback(DiffCallback callback) {
        this.wrapped = callback;
    }

    public void dispatchLastEvent() {
        if (this.lastEventType == TYPE_NONE) {
            return;
        }
        switch (this.lastEventType) {
            case TYPE_ADD:
                this.wrapped.onInserted(this.lastEventPosition, this.lastEventCount);
                break;
            case TYPE_REMOVE:
                this.wrapped.onRemoved(this.lastEventPosition, this.lastEventCount);
                break;
            case TYPE_CHANGE:
                this.wrapped.onChanged(this.lastEventPosition, this.lastEventCount, this.lastEventPayload);
                break;
        }
        // Clearing the payload drops its reference. Position and count stay stale, but TYPE_NONE
        // marks them unused.
        this.lastEventPayload = null;
        this.lastEventType = TYPE_NONE;
    }

    @Override
    public void onInserted(int position, int count) {
        // Merges an insert that starts inside or right after the pending range. For example, a
        // pending insert at 5 with count 2 and a new insert of 3 at 7 give position 5, count 5.
        if (this.lastEventType == TYPE_ADD && position >= this.lastEventPosition
                && position <= this.lastEventPosition + this.lastEventCount) {
            this.lastEventCount += count;
            this.lastEventPosition = Math.min(position, this.lastEventPosition);
            return;
        }
        dispatchLastEvent();
        this.lastEventPosition = position;
        this.lastEventCount = count;
        this.lastEventType = TYPE_ADD;
    }

    @Override
    public void onRemoved(int position, int count) {
        // Merges a remove whose range reaches the pending position. For example, a pending remove
        // at 5 with count 2 and a new remove of 2 at 3 give position 3, count 4.
        if (this.lastEventType == TYPE_REMOVE && this.lastEventPosition >= position
                && this.lastEventPosition <= position + count) {
            this.lastEventCount += count;
            this.lastEventPosition = position;
            return;
        }
        dispatchLastEvent();
        this.lastEventPosition = position;
        this.lastEventCount = count;
        this.lastEventType = TYPE_REMOVE;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Moves are never merged; flushing first keeps the calls in their original order.
        dispatchLastEvent();
        this.wrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Changes merge only when their ranges touch or overlap and the payload is the same
        // object. For example, pending 2 with count 3 and a change of 4 at 4 give end max(5, 8),
        // so position 2, count 6.
        if (this.lastEventType == TYPE_CHANGE
                && !(position > this.lastEventPosition + this.lastEventCount
                || position + count < this.lastEventPosition || this.lastEventPayload != payload)) {
            int previousEnd = this.lastEventPosition + this.lastEventCount;
            this.lastEventPosition = Math.min(position, this.lastEventPosition);
            this.lastEventCount = Math.max(previousEnd, position + count) - this.lastEventPosition;
            return;
        }
        dispatchLastEvent();
        this.lastEventPosition = position;
        this.lastEventCount = count;
        this.lastEventPayload = payload;
        this.lastEventType = TYPE_CHANGE;
    }
}
