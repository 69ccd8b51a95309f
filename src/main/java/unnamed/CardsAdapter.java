/*
 * RecyclerView adapter whose items and listener are set from outside. Each holder wraps a new
 * DivViewFacade, and binding sets the item's DivData under a tag derived from its position.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The benchmark's list of parsed cards: each item is a div view; binding is timed and handed to
 * the listener.
 */
public final class CardsAdapter extends RecyclerView.Adapter<ViewHost> {
    public final DivContextWrapper context;
    public List<?> items;
    public OverscrollHandler listener;

    public CardsAdapter(DivContextWrapper context) {
        this.context = context;
    }

    @Override
    public ViewHost onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets its own view; viewType is ignored, so all rows share one type.
        return new ViewHost(new DivViewFacade(context, null, 6));
    }

    @Override
    public void onBindViewHolder(ViewHost holder, int position) {
        // Only setData is timed, between two nanoTime readings, so the listener call is not
        // included.
        long start = System.nanoTime();
        ((DivViewFacade) holder.cardView).setData((DivData) items.get(position), new DataTag("card_" + position));
        BindingTiming timing = new BindingTiming(System.nanoTime() - start);
        if (listener != null) {
            listener.onBound(holder, position, timing);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items are set.
        return items == null ? 0 : items.size();
    }
}
