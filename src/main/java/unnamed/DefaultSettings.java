/*
 * A singleton: the private constructor means INSTANCE is the only instance the class makes.
 */
package unnamed;

/**
 * The view pre-creation defaults.
 */
public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
    }
}
