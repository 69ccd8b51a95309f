/*
 * Holds one shared MediaHelper instance, created when the class loads.
 */
package unnamed;

public final class Constants {
    public static final MediaHelper CONFIG = new MediaHelper(26);
}
