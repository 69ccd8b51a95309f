/*
 * Immutable record of one queued beacon; all four values are stored as given, and the payload may
 * be null.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

/**
 * A queued beacon: its url, headers and optional JSON payload, and when it was queued.
 */
public final class BeaconEntry {
    public final Uri url;
    public final Map headers;
    public final JSONObject payload;
    public final long addedTime;

    public BeaconEntry(Uri url, Map headers, JSONObject payload, long addedTime) {
        this.url = url;
        this.headers = headers;
        this.payload = payload;
        this.addedTime = addedTime;
    }
}
