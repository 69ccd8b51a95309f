/*
 * Six timing curves, from linear to spring, each paired with the lower-case string that names it
 * in JSON.
 */
package unnamed;

/**
 * The timing curve of an animator; value is its JSON string.
 */
public enum AnimationInterpolator {
    LINEAR("linear"),
    EASE("ease"),
    EASE_IN("ease_in"),
    EASE_OUT("ease_out"),
    EASE_IN_OUT("ease_in_out"),
    SPRING("spring");

    public final String value;

    AnimationInterpolator(String value) {
        this.value = value;
    }
}
