/*
 * Immutable description of one beacon send with values stored as given; BeaconTransport reads all
 * three.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

/**
 * One beacon send: a GET of url, or a POST of payload as JSON when there is one, with headers.
 */
public final class BeaconRequest {
    public final Uri url;
    public final Map headers;
    public final JSONObject payload;

    public BeaconRequest(Uri url, Map headers, JSONObject payload) {
        this.url = url;
        this.headers = headers;
        this.payload = payload;
    }
}
