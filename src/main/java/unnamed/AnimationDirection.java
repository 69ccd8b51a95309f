/*
 * Four play directions, each paired with the lower-case, underscore-separated string that names it
 * in JSON.
 */
package unnamed;

/**
 * The direction an animator plays in; value is its JSON string.
 */
public enum AnimationDirection {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate_reverse");

    public final String value;

    AnimationDirection(String value) {
        this.value = value;
    }
}
