package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

/**
 * Reads the configuration of a custom div's view from its custom properties.
 */
public final class TreeBuilder {
    /**
     * A video div's config: "url", "id" (shares one player between views), "mode" (0 when absent),
     * "player_mode" (ZOrder, DEFAULT when absent) and "preview", a base64 image shown as the poster.
     */
    public static VideoConfig videoConfigOf(CustomDiv div) {
        JSONObject props = div.customProps != null ? div.customProps : new JSONObject();
        String id = props.has("id") ? props.optString("id") : null;
        Bitmap preview = null;
        String encoded = props.optString("preview", "");
        if (encoded.length() > 0) {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            preview = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return new VideoConfig(props.optString("url", ""), id, props.optInt("mode", 0),
                props.optInt("player_mode", ZOrder.DEFAULT), preview);
    }
}
