/*
 * Wraps RenderScript.create, with a context type and flags, in one static call.
 */
package unnamed;

import android.content.Context;
import android.renderscript.RenderScript;

/**
 * Creates a RenderScript context of the given type; the last argument is passed on as the
 * create flags.
 */
public final class RenderScriptHelper {
    public static RenderScript create(Context context, RenderScript.ContextType type, int flags) {
        // Passes all three arguments through unchanged.
        return RenderScript.create(context, type, flags);
    }
}
