/*
 * Holds model loaders in a raw list and maps data classes to resource classes; callers fill both
 * through the public fields.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The model loaders that turn a file into data, and the decodable data classes with the resource
 * class each decodes to.
 */
public final class ImageRegistry {
    public final ArrayList modelLoaders = new ArrayList();
    public final HashMap<Class, Class> loadPaths = new HashMap<>();

    /**
     * Returns a fresh copy of every loader whatever the model, so callers can change the result
     * without touching the registry.
     */
    public final List getModelLoaders(File model) {
        return new ArrayList(this.modelLoaders);
    }

    /**
     * The resource class data of this class decodes to, or null when it can't be decoded.
     */
    public final Class getLoadPath(Class dataClass) {
        // The lookup is by exact class: a subclass of a registered data class is not found and
        // gets null.
        return this.loadPaths.get(dataClass);
    }
}
