package unnamed;

import android.net.Uri;

/**
 * An RTSP media track: its payload format (a) and the control uri it is set up at (b).
 */
public final class ug3 {
    public final Object a;
    public final Uri b;

    public ug3(Object a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
