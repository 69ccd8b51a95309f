/*
 * Casts env to ParsedCards and json to JSONObject, so wrong argument types fail with
 * ClassCastException; each call returns a new template.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Builds animator_start templates from their JSON (parameters: env, json), as top-level
 * templates without a parent.
 */
public final class AnimatorStartFactory implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public AnimatorStartFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object env, Object json) {
        return new AnimatorStartTemplate((ParsedCards) env, null, false, (JSONObject) json);
    }
}
