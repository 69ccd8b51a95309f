/*
 * Reads state div fields from JSON. Each shared instance is one field reader, and invoke
 * dispatches on its kind to a list reader, a single-part reader or an expression reader.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The rest of the state div's field readers (parameters: key, data, env), as StateReaders:
 * variable triggers, visibility, visibility action(s) and width.
 */
public final class StateExtraReaders implements kotlin.jvm.functions.Function3 {
    public static final StateExtraReaders VARIABLE_TRIGGERS = new StateExtraReaders(0);
    public static final StateExtraReaders VISIBILITY = new StateExtraReaders(1);
    public static final StateExtraReaders VISIBILITY_ACTION = new StateExtraReaders(2);
    public static final StateExtraReaders VISIBILITY_ACTIONS = new StateExtraReaders(3);
    public static final StateExtraReaders WIDTH = new StateExtraReaders(4);

    public final int kind;

    public StateExtraReaders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object k, Object d, Object e) {
        // The casts throw ClassCastException unless the arguments are a String, a JSONObject and a
        // ParsedCards.
        String key = (String) k;
        JSONObject data = (JSONObject) d;
        ParsedCards env = (ParsedCards) e;
        switch (kind) {
            case 0:
                // List fields use readParts and single objects use readPart, each given the
                // creator for that part's template.
                return StateReaders.readParts(key, data, env, TriggerTemplates.CREATOR);
            case 1:
                // Visibility is an optional expression read with the visibility parser, the
                // any-value validator, the env's logger and the visibility type helper.
                return JsonFieldReader.readOptionalExpression(data, key, StateEnumParsers.VISIBILITY_FROM_STRING, Validators.ANY_VALUE, env.getLogger(), null, DivStateTemplate.TYPE_HELPER_VISIBILITY);
            case 2:
                return StateReaders.readPart(key, data, env, VisibilityActionTemplates.CREATOR);
            case 3:
                return StateReaders.readParts(key, data, env, VisibilityActionTemplates.CREATOR);
            default:
                // The default branch reads width, so every kind other than 0 to 3 reads a Size.
                return StateReaders.readPart(key, data, env, TemplateCreators.SIZE);
        }
    }
}
