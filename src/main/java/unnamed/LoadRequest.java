/*
 * Describes one image engine load. The uri and priority are fixed, while the id, start time and
 * target size are set after construction. hasSize and logId read those later fields, and toString
 * prints only the fixed pair.
 */
package unnamed;

import android.net.Uri;

/**
 * One load of the image engine: what and how urgently, with its id and start time for logs.
 */
public final class LoadRequest {
    public final Uri uri;
    public final int priority;
    /**
     * Assigned after construction; logId reads it.
     */
    public int id;
    public long startedNanos;
    /**
     * A target width and height of zero both mean no resize was asked for.
     */
    public int targetWidth;
    public int targetHeight;

    public LoadRequest(Uri uri, int priority) {
        this.uri = uri;
        this.priority = priority;
    }

    /**
     * Whether the image is resized to a target size.
     */
    public final boolean hasSize() {
        // One non-zero side is enough, so a width of 100 with a height of 0 returns true.
        return this.targetWidth != 0 || this.targetHeight != 0;
    }

    public final String logId() {
        // For id 7 this gives "[R7]".
        return "[R" + this.id + ']';
    }

    @Override
    public String toString() {
        return "Request{" + this.uri + " priority=" + this.priority + '}';
    }
}
