/*
 * Pairs a RecyclerView with the RecyclerHost it belongs to, so both are at hand together.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Works on a host's RecyclerView.
 */
public final class RecyclerHelper {
    public final RecyclerView recyclerView;
    public final RecyclerHost host;

    public RecyclerHelper(RecyclerView recyclerView, RecyclerHost host) {
        this.recyclerView = recyclerView;
        this.host = host;
    }
}
