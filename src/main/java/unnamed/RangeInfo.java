/*
 * Holds a uri, a start offset and a length; start 100 with length 50 covers bytes 100 to 149.
 */
package unnamed;

/**
 * A byte range of the resource at referenceUri; length -1 means to the end.
 */
public final class RangeInfo {
    public final String referenceUri;
    public final long start;
    public final long length;

    public RangeInfo(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}
