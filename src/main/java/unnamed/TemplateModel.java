/*
 * Pairs a template's type name with its JSON body; TemplateMap registers the body under the
 * template's name.
 */
package unnamed;

import org.json.JSONObject;

/** A parsed div template: its type name and its JSON body. */
public final class TemplateModel {
    public final String type;
    public final JSONObject json;

    public TemplateModel(String type, JSONObject json) {
        this.type = type;
        this.json = json;
    }
}
