/*
 * Singleton marker with a private constructor and one shared INSTANCE, compared by identity.
 */
package unnamed;

/**
 * The one marker value stored where only presence matters (Kotlin's Unit).
 */
public final class UnitHolder {
    public static final UnitHolder INSTANCE = new UnitHolder();

    private UnitHolder() {
    }
}
