package unnamed;

import org.json.JSONObject;

/** Looks up div templates by id. */
public interface TemplateSource {
    /** The template, or null when there is none with that id. */
    TemplateModel findTemplate(String templateId);

    /** The template; a missing one is an error naming the id and the JSON that needs it. */
    TemplateModel requireTemplate(String templateId, JSONObject json);
}
