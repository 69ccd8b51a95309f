/*
 * Sinks for parsing errors: DEFAULT writes each error to the Android log, and a template error
 * goes to logError unless an implementation overrides logTemplateError.
 */
package unnamed;

import android.util.Log;

/**
 * Receives the errors met while parsing cards and templates.
 */
public interface TemplateKeys {
    TemplateKeys DEFAULT = new TemplateKeys() {
        @Override
        public void logError(Exception e) {
            Log.e("ParsingErrorLogger", "Parsing error", e);
        }
    };

    void logError(Exception e);

    default void logTemplateError(Exception e, String templateId) {
        logError(e);
    }
}
