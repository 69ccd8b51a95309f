/*
 * Static helper only; the private constructor prevents instantiation.
 */
package unnamed;

/**
 * Unchecked casts.
 */
public final class Casts {
    private Casts() {
    }

    /**
     * Hands obj on as the type the caller assigns it to; null throws NullPointerException here and
     * an object of another type throws ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T> T requireType(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        // The cast is erased at runtime, so no type check happens here.
        return (T) obj;
    }
}
