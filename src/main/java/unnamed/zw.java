package unnamed;

import java.util.List;

/**
 * The Coil loader's components: interceptors a, and pairs (component, data class) of mappers
 * b, keyers c, fetcher factories d; decoder factories e.
 */
public final class zw {
    public final List a;
    public final List b;
    public final List c;
    public final List d;
    public final List e;

    public zw(List a, List b, List c, List d, List e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
