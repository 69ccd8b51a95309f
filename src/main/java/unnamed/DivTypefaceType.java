/*
 * Ties each title typeface to a numeric weight: light 300, regular 400, medium 500, bold 700.
 */
package unnamed;

/**
 * The typeface a tab title uses, with its font weight.
 */
public enum DivTypefaceType {
    REGULAR(400),
    MEDIUM(500),
    LIGHT(300),
    BOLD(700);

    public final int weight;

    DivTypefaceType(int weight) {
        this.weight = weight;
    }
}
