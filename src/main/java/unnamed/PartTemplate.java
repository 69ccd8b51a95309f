/*
 * Builds the model of one div part from a kind code and a JSON object, and keeps it next to that
 * JSON. The constructor calls model at once, so any exception from a part's constructor comes out
 * when the template is created, not when it is resolved. resolve then returns that single instance
 * on every call, and toJson returns the JSON unchanged. Most kinds map to a model class built from
 * the JSON alone; SIZE and ACCESSIBILITY also draw on env.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The template of a div part: its JSON, and the model read from it when the template was read
 * (so a bad part is reported then); resolve gives that model, toJson the JSON.
 */
public final class PartTemplate implements JsonTemplate, JsonSerializable {
    /**
     * Kind codes taken by the constructor and model; PART has no case of its own and reaches the
     * default branch, as any unlisted number does.
     */
    public static final int PART = 0;
    public static final int BORDER = 1;
    public static final int FOCUS = 2;
    public static final int LAYOUT_PROVIDER = 3;
    public static final int INSETS = 4;
    public static final int TRANSFORM = 5;
    public static final int CHANGE_TRANSITION = 6;
    public static final int APPEARANCE_TRANSITION = 7;
    public static final int VISIBILITY_ACTION = 8;
    public static final int SIZE = 9;
    public static final int STATE_ITEM = 10;
    public static final int ACCESSIBILITY = 11;
    public static final int SIZE_VALUE = 12;
    public static final int OBJECT_VALUE = 13;
    public static final int CORNER = 14;
    public static final int TEMPLATE_VALUE = 15;
    public static final int SHAPE = 16;
    public static final int PART_STATE = 17;

    public final JSONObject json;
    public final JsonSerializable model;

    public PartTemplate(int kind, ParsedCards env, JSONObject json) {
        this.json = json;
        // Built here rather than in resolve, so every resolve call hands out this same object.
        this.model = model(kind, env, json);
    }

    @Override
    public JsonSerializable resolve(ParsedCards env, JSONObject data) {
        // env and data are ignored here.
        return model;
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    /** The model of kind for json; a missing required field or a bad value throws. */
    public static JsonSerializable model(int kind, ParsedCards env, JSONObject json) {
        switch (kind) {
            case BORDER:
                return new Border(json);
            case FOCUS:
                return new Focus(json);
            case LAYOUT_PROVIDER:
                return new LayoutProvider(json);
            case INSETS:
                return new EdgeInsets(json);
            case TRANSFORM:
                return new Transform(json);
            case CHANGE_TRANSITION:
                return new ChangeTransition(json);
            case APPEARANCE_TRANSITION:
                return new AppearanceTransition(json);
            case VISIBILITY_ACTION:
                return new VisibilityAction(json);
            case SIZE:
                // Size is the only kind built through a factory that takes env.
                return Size.fromJson(env, json);
            case STATE_ITEM:
                return new StateItem(json);
            case ACCESSIBILITY:
                // Only the logger of env is used; accessibility reads every field as optional.
                return accessibility(env.getLogger(), json);
            case SIZE_VALUE:
                return new SizeValue(json);
            case OBJECT_VALUE:
                return new ObjectValue(json);
            case CORNER:
                return new CornerValue(json);
            case TEMPLATE_VALUE:
                return new TemplateValue(json);
            case SHAPE:
                return new ShapeTemplate(json);
            case PART_STATE:
                return new PartState(json);
            // PART, and any code outside 1 to 17, yields a plain DivPart, so an unknown kind gives
            // a generic part rather than an error.
            default:
                return new DivPart(json);
        }
    }

    /** Accessibility data with its defaults: mode DEFAULT, mute false, type AUTO. */
    private static AccessibilityData accessibility(TemplateKeys logger, JSONObject json) {
        // description, hint and state_description are strings read with null passed as the
        // default.
        Expression description = JsonFieldReader.readOptionalExpression(json, "description", ConvertFunction.IDENTITY, Validators.ANY_VALUE, logger, null, TypeHelpers.STRING);
        Expression hint = JsonFieldReader.readOptionalExpression(json, "hint", ConvertFunction.IDENTITY, Validators.ANY_VALUE, logger, null, TypeHelpers.STRING);
        // mode is converted from its string form and checked by MODE_VALIDATOR, with DEFAULT_MODE
        // as the fallback.
        Expression mode = JsonFieldReader.readOptionalExpression(json, "mode", EnumChecks.MODE_FROM_STRING, Validators.ANY_VALUE, logger, AccessibilityData.DEFAULT_MODE, AccessibilityData.MODE_VALIDATOR);
        // mute_after_action is converted to a boolean, with DEFAULT_MUTE as the fallback.
        Expression mute = JsonFieldReader.readOptionalExpression(json, "mute_after_action", ConvertFunction.TO_BOOLEAN, Validators.ANY_VALUE, logger, AccessibilityData.DEFAULT_MUTE, TypeHelpers.BOOLEAN);
        Expression stateDescription = JsonFieldReader.readOptionalExpression(json, "state_description", ConvertFunction.IDENTITY, Validators.ANY_VALUE, logger, null, TypeHelpers.STRING);
        // type is read without the expression reader, so it ends up as a plain enum value, not an
        // expression.
        AccessibilityType type = AccessibilityData.DEFAULT_TYPE;
        Object typeName = json.opt("type");
        // JSONObject.opt gives null for an absent key, which leaves DEFAULT_TYPE in place.
        if (typeName != null) {
            Object parsed = new EnumChecks(1, AccessibilityType.class).invoke(typeName);
            // A value EnumChecks does not map is logged, and DEFAULT_TYPE is kept, so a bad type
            // never stops the part from being built.
            if (parsed == null) {
                logger.logError(ParsingException.invalidValue("type", typeName, null));
            } else {
                type = (AccessibilityType) parsed;
            }
        }
        return new AccessibilityData(description, hint, mode, mute, stateDescription, type);
    }
}
