package unnamed;

/**
 * Where an action's url opens: in this card or in a new one; a is its JSON string.
 */
public enum pg0 {
    SELF("_self"),
    BLANK("_blank");

    public final String a;

    pg0(String a) {
        this.a = a;
    }
}
