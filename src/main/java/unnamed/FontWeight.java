/*
 * Named text weights, each with its JSON value and its numeric weight.
 */
package unnamed;

/**
 * Font weight of a text, with its numeric weight (light 300 to bold 700).
 */
public enum FontWeight {
    /**
     * Declared out of numeric order, so compare weights by the weight field, not by ordinal.
     */
    LIGHT("light", 300),
    MEDIUM("medium", 500),
    REGULAR("regular", 400),
    BOLD("bold", 700);

    public final String value;
    public final int weight;

    FontWeight(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }
}
