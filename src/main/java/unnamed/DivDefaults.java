/*
 * Offers one shared, stateless instance; the private constructor keeps DEFAULT the only one.
 */
package unnamed;

/**
 * The defaults a div configuration builder starts from.
 */
public final class DivDefaults {
    public static final DivDefaults DEFAULT = new DivDefaults();

    private DivDefaults() {
    }
}
