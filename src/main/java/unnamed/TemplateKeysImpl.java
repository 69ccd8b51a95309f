/*
 * Logs each parsing error at error level under the tag given at construction, with template errors
 * included through the inherited default method.
 */
package unnamed;

import android.util.Log;

/**
 * Logs parsing errors under a tag.
 */
public class TemplateKeysImpl implements TemplateKeys {
    public final String tag;

    public TemplateKeysImpl(String tag) {
        this.tag = tag;
    }

    @Override
    public void logError(Exception e) {
        Log.e(this.tag, "Parsing error", e);
    }
}
