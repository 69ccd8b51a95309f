/*
 * Holds the one shared kind-19 ValueCreators constant; the private constructor prevents instances.
 */
package unnamed;

/** The creator of JsonValueParser kind 19's object (see ValueCreators). */
public final class Parser19ValueCreators {
    public static final ValueCreators CREATOR = new ValueCreators(19);

    private Parser19ValueCreators() {
    }
}
