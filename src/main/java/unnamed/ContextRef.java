/*
 * Produces one of the stored context's directories each time invoke runs, and kind chooses which.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Gives a directory of the context on demand. Kind 1 gives its cache directory.
 */
public final class ContextRef implements Producer {
    public final Context context;
    public final int kind;

    public ContextRef(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 gives the cache directory after calling mkdirs, which creates the directory if it
        // is missing. The File is returned whether or not that succeeds. Every other kind gives
        // the files directory.
        if (kind == 1) {
            File dir = context.getCacheDir();
            dir.mkdirs();
            return dir;
        }
        return context.getFilesDir();
    }
}
