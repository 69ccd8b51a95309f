/*
 * Single-method, so an implementation can be a lambda that takes the env and the JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A div action template: builds the action model from the data JSON.
 */
public interface DivActionTemplate {
    JsonSerializable createAction(ParsedCards env, JSONObject json);
}
