/*
 * Two shared ValueCreators instances, one per list kind, built once when the class loads.
 */
package unnamed;

/** The item creators of JsonValueParser's list kinds 1 and 3 (see ValueCreators). */
public final class ListItemCreators {
    public static final ValueCreators PARSER_1_CREATOR = new ValueCreators(1);
    public static final ValueCreators PARSER_3_CREATOR = new ValueCreators(3);

    private ListItemCreators() {
    }
}
