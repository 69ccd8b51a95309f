/*
 * Returns the creator itself when it is an ObjectFactory. Any other object gives null, and so does
 * null.
 */
package unnamed;

/** Turns a registered instance creator into an object factory (null when none is registered). */
public final class CreatorLookup {
    private CreatorLookup() {
    }

    public static ObjectFactory check(Object creator) {
        if (creator instanceof ObjectFactory) {
            return (ObjectFactory) creator;
        }
        return null;
    }
}
