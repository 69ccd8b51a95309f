/*
 * Holds one android Path in a public final field, with no other state or behaviour.
 */
package unnamed;

import android.graphics.Path;

/**
 * The geometry of an SVG path element.
 */
public final class PathData {
    public final Path path;

    public PathData(Path path) {
        this.path = path;
    }
}
