package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Something that may show its items in a RecyclerView.
 */
public interface RecyclerHost {
    /** The list view, or null when there is none. */
    RecyclerView getRecyclerView();
}
