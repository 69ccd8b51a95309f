/*
 * createdTime is fixed at construction, while readyTime is public and mutable and gets filled in
 * later.
 */
package unnamed;

/**
 * Per-context startup times: the ready time stays -1 until the context records it.
 */
public final class ThemeConfig {
    public final long createdTime;
    public long readyTime = -1;

    public ThemeConfig(long createdTime) {
        this.createdTime = createdTime;
    }
}
