/*
 * Routes the editor socket's events, with one instance per kind. Both kinds share the helper,
 * whose second slot is the diagnostics log and whose fifth slot maps message types to their
 * handlers.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The editor client's socket callbacks. Kind 0 reads a message {"type", "message"} and hands the
 * message to the handler registered under its type in the helper's fifth map (unknown types are
 * logged). Kind 1 logs a socket failure to the helper's diagnostics.
 */
public final class SocketCallback implements Callback {
    public final DivStorageHelper helper;
    public final int kind;

    public SocketCallback(DivStorageHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        DivDiagnostics diagnostics = (DivDiagnostics) this.helper.second;
        if (this.kind == 0) {
            try {
                JSONObject message = new JSONObject((String) value);
                String type = message.getString("type");
                // A type with no entry in the map is logged rather than thrown, so the callback
                // still returns normally.
                Callback handler = (Callback) ((Map) this.helper.fifth).get(type);
                if (handler == null) {
                    diagnostics.logError("No handler for editor message of type " + type, null);
                } else {
                    // opt passes the payload through as it is, whether it is a nested object, an
                    // array, a string or a number, and gives null when the key is absent.
                    handler.invoke(message.opt("message"));
                }
            } catch (JSONException e) {
                // Malformed JSON and a missing "type" both end here and are logged together with
                // the raw text.
                diagnostics.logError("Invalid editor message: " + value, e);
            }
        } else {
            // Every kind other than 0 treats value as the failure's Throwable.
            diagnostics.logError("Editor socket failed", (Throwable) value);
        }
        // Returns Unit, so Kotlin callers see a callback that returns nothing.
        return Unit.INSTANCE;
    }
}
