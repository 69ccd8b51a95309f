/*
 * Collects the templates that cards can use, keyed by name, into the templates map that parsing
 * reads. parse takes the "templates" object of a card file, reuses models already in the cache,
 * and hands only newly built ones back to the cache in one batch. addTemplates registers a plain
 * name-to-object set without going through the cache. Both methods log and skip entries that are
 * not JSON objects.
 */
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
    /**
     * Maps a name to a template body; a later registration under the same name replaces the
     * earlier one.
     */
    public final HashMap<String, JSONObject> templates = new HashMap<>();

    /** Where templates parsed by parse are kept for later maps; null for a map without one. */
    public final TaggedHolder cache;

    public TemplateMap(TemplateKeys logger) {
        super(logger);
        this.cache = null;
    }

    public TemplateMap(TemplateKeys logger, TaggedHolder cache) {
        super(logger);
        this.cache = cache;
    }

    /**
     * Registers the "templates" of a card file; a template already in the cache is taken from
     * it, a new one is added to it.
     */
    public void parse(Object json) {
        JSONObject body = ((JSONObject) json).optJSONObject("templates");
        if (body == null) {
            return;
        }
        // New models gather here so that the cache receives them in one call after the loop.
        HashMap<String, TemplateModel> parsed = new HashMap<>();
        Iterator<String> names = body.keys();
        while (names.hasNext()) {
            String name = names.next();
            // A cached model wins, so its body is used even when this file's entry differs or is
            // not an object at all.
            TemplateModel model = cache.findTemplate(name);
            if (model == null) {
                JSONObject template = body.optJSONObject(name);
                if (template == null) {
                    templateKeys.logTemplateError(new JSONException("Template '" + name + "' is not an object"), name);
                    continue;
                }
                // The template's own "type" field becomes the model type; optString does not throw
                // when that field is absent.
                model = new TemplateModel(template.optString("type"), template);
                parsed.put(name, model);
            }
            templates.put(name, model.json);
        }
        cache.copyEntriesToCache(parsed);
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
                // getJSONObject throws for a value that is not an object, and the catch turns that
                // into a logged template error.
                templates.put(name, json.getJSONObject(name));
            } catch (JSONException e) {
                templateKeys.logTemplateError(e, name);
            }
        }
    }
}
