/*
 * Turns off Java access checks on a reflective member through setAccessible(true); DEFAULT is a
 * shared instance.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

/** Makes reflective members accessible. */
public class AccessHelper {
    public static final AccessHelper DEFAULT = new AccessHelper();

    public void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }
}
