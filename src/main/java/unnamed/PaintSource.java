/*
 * Pairs an optional shader with a colour. shader is fixed at construction, while color is a
 * mutable field that later code may reassign.
 */
package unnamed;

import android.graphics.Shader;

/**
 * A fill or stroke paint source: a shader (gradient) or a plain color.
 */
public final class PaintSource {
    public final Shader shader;
    public int color;

    public PaintSource(Shader shader, int color) {
        this.shader = shader;
        this.color = color;
    }
}
