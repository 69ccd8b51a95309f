package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The environment cards are parsed in, with the templates registered so far: a div whose type
 * names a template takes the template's fields (see Preconditions.parseDiv).
 */
public final class TemplateMap extends ParsedCards {
    public final HashMap<String, JSONObject> templates = new HashMap<>();

    public TemplateMap(TemplateKeys logger) {
        super(logger);
    }

    /**
     * Registers each template of json under its name; a template that is not an object is logged
     * and skipped.
     */
    public void addTemplates(JSONObject json) {
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            try {
                templates.put(name, json.getJSONObject(name));
            } catch (JSONException e) {
                templateKeys.logTemplateError(e, name);
            }
        }
    }
}
