/*
 * Builds a video div's config from its custom properties and decodes the div's base64 preview
 * image into a bitmap.
 */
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
        // A missing customProps object is read as an empty one, so every field falls back to its
        // default.
        JSONObject props = div.customProps != null ? div.customProps : new JSONObject();
        // Checking has first keeps an absent id as null instead of the empty string that optString
        // would return.
        String id = props.has("id") ? props.optString("id") : null;
        return new VideoConfig(props.optString("url", ""), id, props.optInt("mode", 0),
                props.optInt("player_mode", ZOrder.DEFAULT), previewOf(props.optString("preview", "")));
    }

    /** A base64 preview image (a video div's or a custom video's), or null when empty. */
    public static Bitmap previewOf(String encoded) {
        if (encoded.length() == 0) {
            return null;
        }
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and
        // BitmapFactory returns null for bytes it cannot decode as an image.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
