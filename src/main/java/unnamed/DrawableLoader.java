/*
 * Declares loading a resource by id and theme, writing a loaded object, and naming the resource
 * type.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface DrawableLoader {
    Object load(Resources resources, int id, Resources.Theme theme);

    void write(Object drawable) throws IOException;

    Class getResourceType();
}
