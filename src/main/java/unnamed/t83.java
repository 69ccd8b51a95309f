package unnamed;

/**
 * The memory cache: strong a, then weak b.
 */
public final class t83 {
    public final MemoryCacheStore a;
    public final MemoryCacheStore b;

    public t83(MemoryCacheStore a, MemoryCacheStore b) {
        this.a = a;
        this.b = b;
    }
}
