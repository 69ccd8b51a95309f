package unnamed;

/** Div font weights, with their JSON names. */
public enum FontWeight {
    LIGHT("light"),
    MEDIUM("medium"),
    REGULAR("regular"),
    BOLD("bold");

    public final String value;

    FontWeight(String value) {
        this.value = value;
    }
}
