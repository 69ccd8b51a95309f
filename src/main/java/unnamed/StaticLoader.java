/*
 * Keeps an int kind and a LoaderKind side by side. Both are fixed at construction.
 */
package unnamed;

/**
 * A loader that hands back the model itself as its data; loaderKind names the variant.
 */
public class StaticLoader implements DataLoader {
    public final int kind;
    public final LoaderKind loaderKind;

    public StaticLoader(int kind, LoaderKind loaderKind) {
        this.kind = kind;
        this.loaderKind = loaderKind;
    }
}
