package unnamed;

import java.io.File;

/**
 * The memory cache key of a file: its path, with its last-modified time when a is set.
 */
public final class tq1 {
    public final boolean a;

    public tq1(boolean a) {
        this.a = a;
    }

    public String a(Object data, ty2 options) {
        File file = (File) data;
        return a ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
