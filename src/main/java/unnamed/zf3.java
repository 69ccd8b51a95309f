package unnamed;

/**
 * Loads one RTSP track over RTP: track id (a), track (b), the listener told when the transport is
 * ready (c), the sample output (d) and the channel factory (e).
 */
public final class zf3 {
    public final int a;
    public final ug3 b;
    public final ClickListener c;
    public final ExtractorOutput d;
    public final r10 e;

    public zf3(int a, ug3 b, ClickListener c, ExtractorOutput d, r10 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
