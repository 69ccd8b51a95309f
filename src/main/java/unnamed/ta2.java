package unnamed;

import android.content.Context;

/**
 * Builds an ImageRequest from another, filling what it left unset from the defaults b.
 */
public final class ta2 {
    public final ImageRequest request;
    public final Context context;
    public n80 b;
    /** The scale (1 fill, 2 fit); 0 leaves it unset, and an unset scale resolves to fill. */
    public int O;

    public ta2(ImageRequest request, Context context) {
        this.request = request;
        this.context = context;
        this.b = request.H;
        this.O = request.O;
    }

    public ImageRequest a() {
        ImageRequest r = request;
        return new ImageRequest(context, r.b != null ? r.b : u22.n, r.c, r.d,
                r.s != null || b == null ? r.s : b.a, r.w,
                r.x != null ? r.x : coil.size.SizeResolvers.create(SizeSpec.ORIGINAL), r.z, r.A, r.B, b, O != 0 ? O : 1);
    }
}
