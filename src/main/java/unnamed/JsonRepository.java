/*
 * Loads JSON objects either from an app's assets or from a path on disk. The static read needs
 * only a context. readJson belongs to an instance and reports the elapsed uptime of each read to
 * the metric logger passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads card JSON; the component's repository times its reads with the metric logger chosen when
 * it was built.
 */
public final class JsonRepository {
    public final MetricLogger metricLogger;

    public JsonRepository(MetricLogger metricLogger) {
        this.metricLogger = metricLogger;
    }

    /**
     * Reads the asset file name of the context's app as one JSON object.
     */
    public static JSONObject read(Context context, String name) throws IOException, JSONException {
        try (InputStream in = context.getAssets().open(name)) {
            // The buffer is sized by in.available(), and the loop stops once the buffer is full or
            // read returns -1 or 0.
            byte[] bytes = new byte[in.available()];
            int offset = 0;
            int n;
            while (offset < bytes.length && (n = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += n;
            }
            // Only the offset bytes that were actually read are decoded, so a short stream gives a
            // shorter string, not trailing zero characters.
            return new JSONObject(new String(bytes, 0, offset, StandardCharsets.UTF_8));
        }
    }

    /** Reads the JSON file at path name, recording how long it took as "JsonRepository.read". */
    public JSONObject readJson(String name) throws IOException, JSONException {
        // The uptime clock ignores wall-clock changes, and the measured span covers both the file
        // read and the parse.
        long start = SystemClock.uptimeMillis();
        byte[] bytes = new byte[(int) new File(name).length()];
        try (InputStream in = new FileInputStream(name)) {
            int offset = 0;
            int n;
            while (offset < bytes.length && (n = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += n;
            }
        }
        JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        // This line runs only when reading and parsing both succeed, because a thrown exception
        // skips the metric.
        metricLogger.recordMetric("JsonRepository", "read", SystemClock.uptimeMillis() - start);
        return json;
    }
}
