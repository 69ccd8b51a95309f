/*
 * resolve builds the entity from the parse environment and a data object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A template that builds its entity from data, taking from data what the template leaves open.
 */
public interface TemplateResolvable {
    Object resolve(ParsedCards env, JSONObject data);
}
