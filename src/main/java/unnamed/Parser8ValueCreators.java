/*
 * Holds the one shared kind-8 ValueCreators constant; the private constructor prevents instances.
 */
package unnamed;

/** The creator of JsonValueParser kind 8's object (see ValueCreators). */
public final class Parser8ValueCreators {
    public static final ValueCreators CREATOR = new ValueCreators(8);

    private Parser8ValueCreators() {
    }
}
