/*
 * Looks a template up in a TemplateSource and turns a null result into an IllegalStateException
 * whose message names both the id and the JSON that needs it.
 */
package unnamed;

import org.json.JSONObject;

/** Shared template lookups. */
public final class TemplateLookups {
    private TemplateLookups() {
    }

    /** The template with the id, or an error when the source has none. */
    public static TemplateModel require(TemplateSource source, String templateId, JSONObject json) {
        TemplateModel template = source.findTemplate(templateId);
        if (template == null) {
            throw new IllegalStateException("Template '" + templateId + "' is missing for " + json);
        }
        return template;
    }
}
