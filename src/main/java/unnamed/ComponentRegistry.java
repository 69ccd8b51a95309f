/*
 * Keeps registrations as TypeEntry items in a list. It answers which data classes can serve a
 * model class by scanning that list in registration order. Lookups synchronize on the registry
 * instance. The emptyLoader marker and the static defaultFactory are shared by every registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The loaders registered for model classes, as entries from a model class to a data class.
 * emptyLoader stands for a model that no loader handles; defaultFactory is the factory that builds
 * the combined loader, set at setup.
 */
public final class ComponentRegistry {
    public static final Object emptyLoader = new Object();
    public static LoaderFactory defaultFactory;

    public ArrayList entries;
    public HashSet usedEntries;
    public ObjectPool pool;
    public LoaderFactory factory;

    /** The data classes of the entries whose model class accepts cls, each once, in order. */
    public synchronized ArrayList getRegisteredClasses(Class cls) {
        ArrayList result = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            TypeEntry entry = (TypeEntry) it.next();
            // The contains check keeps only the first occurrence of each data class. With entries
            // Object→String, CharSequence→String and Object→Integer, and cls String, the result is
            // [String, Integer].
            if (!result.contains(entry.targetClass) && entry.sourceClass.isAssignableFrom(cls)) {
                result.add(entry.targetClass);
            }
        }
        return result;
    }
}
