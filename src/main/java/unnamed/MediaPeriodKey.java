/*
 * Value key of a media period, equal and hashed by uid and sequence together, so it can key hash
 * maps; withUid re-keys a period when its uid changes.
 */
package unnamed;

/**
 * Identifies a media period: the period's uid and the sequence number of its window.
 */
public final class MediaPeriodKey {
    public final Object uid;
    public final long sequence;

    public MediaPeriodKey(Object uid, long sequence) {
        this.uid = uid;
        this.sequence = sequence;
    }

    /** The same period under another uid. */
    public MediaPeriodKey withUid(Object newUid) {
        return uid.equals(newUid) ? this : new MediaPeriodKey(newUid, sequence);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MediaPeriodKey)) {
            return false;
        }
        MediaPeriodKey key = (MediaPeriodKey) other;
        return uid.equals(key.uid) && sequence == key.sequence;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of sequence; uid must be non-null because equals,
        // hashCode and withUid all call methods on it.
        return uid.hashCode() * 31 + (int) sequence;
    }
}
