/*
 * Div visibility values, each holding its JSON string form in value.
 */
package unnamed;

/** A div's visibility. */
public enum Visibility {
    VISIBLE("visible"),
    INVISIBLE("invisible"),
    GONE("gone");

    public final String value;

    Visibility(String value) {
        this.value = value;
    }
}
