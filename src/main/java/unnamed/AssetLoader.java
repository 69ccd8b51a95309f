/*
 * Loads an asset file as a JSON object, reading the whole stream into memory and decoding it as
 * UTF-8.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON files from the app's assets. The loader keeps the application context for load.
 */
public final class AssetLoader {
    /**
     * The field is static, so all instances share it; it stays null, and load fails, until an
     * AssetLoader has been constructed.
     */
    private static Context appContext;

    public AssetLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The asset at path parsed as a JSON object. */
    public static JSONObject load(String path) throws IOException, JSONException {
        // try-with-resources closes the asset stream even when parsing throws; text that is not a
        // JSON object throws JSONException.
        try (InputStream input = appContext.getAssets().open(path)) {
            return new JSONObject(new String(readAll(input), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = input.read(chunk)) != -1) {
            output.write(chunk, 0, read);
        }
        return output.toByteArray();
    }
}
