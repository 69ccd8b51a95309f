/*
 * Checked exception that ties a parse error to its template. The message and cause go to
 * Exception, while templateId, key and the failing JSON are kept as public final fields for
 * whoever reports the error.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A parse error inside a template: the template's id, the message, the cause, the field key and
 * the JSON that failed.
 */
public final class ParsingFailure extends Exception {
    public final String templateId;
    public final String key;
    public final JSONObject json;

    public ParsingFailure(String templateId, String message, Exception cause, String key, JSONObject json) {
        super(message, cause);
        this.templateId = templateId;
        this.key = key;
        this.json = json;
    }
}
