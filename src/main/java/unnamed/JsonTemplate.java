/*
 * Implementations pair a template with data and produce a serializable entity through resolve.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A template of a div JSON entity: resolve builds the entity, taking from data what the template
 * leaves open.
 */
public interface JsonTemplate extends TemplateResolvable {
    JsonSerializable resolve(ParsedCards env, JSONObject data);
}
