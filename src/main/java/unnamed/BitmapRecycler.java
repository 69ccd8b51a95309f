package unnamed;

/** A pool that takes back bitmaps for reuse. */
public interface BitmapRecycler {
}
