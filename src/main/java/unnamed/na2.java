package unnamed;

/**
 * The Coil loader's options: file keys with last-modified a, network observer b, HTTP cache
 * headers respected c, decodes in parallel at most d, EXIF orientation policy e (1 ignore,
 * 2 only for some MIME types, 3 always).
 */
public final class na2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final int d;
    public final int e;

    public na2(boolean a, boolean b, boolean c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
