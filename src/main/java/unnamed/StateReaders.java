/*
 * Maps each state-div field to its own reader, chosen by the int kind of a shared instance, so a
 * template parser can call every field reader through the one Function3 shape. invoke casts its
 * three arguments, takes the logger from env once, and then dispatches. Expression fields go to
 * JsonFieldReader with a converter, validator and type helper. Plain ids go to readString, the
 * trigger list to readTriggers, nested objects to readPart and object arrays to readParts. The
 * helpers keep no state and read only the data object they are given, so the constants can be
 * shared freely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one state div field from data while its template is resolved (parameters: key, data,
 * env): an expression, a string, a part or a list of parts. A bad value is reported to the
 * environment's logger and gives null (a bad list item is left out).
 */
public final class StateReaders implements kotlin.jvm.functions.Function3 {
    public static final StateReaders ALIGNMENT_VERTICAL = new StateReaders(0);
    public static final StateReaders ALPHA = new StateReaders(1);
    public static final StateReaders COLUMN_SPAN = new StateReaders(2);
    public static final StateReaders ROW_SPAN = new StateReaders(3);
    public static final StateReaders DEFAULT_STATE_ID = new StateReaders(4);
    public static final StateReaders REUSE_ID = new StateReaders(5);
    public static final StateReaders TRANSITION_ANIMATION_SELECTOR = new StateReaders(6);
    public static final StateReaders DIV_ID = new StateReaders(7);
    public static final StateReaders ID = new StateReaders(8);
    public static final StateReaders STATE_ID_VARIABLE = new StateReaders(9);
    public static final StateReaders TRANSITION_TRIGGERS = new StateReaders(10);
    public static final StateReaders BORDER = new StateReaders(11);
    public static final StateReaders FOCUS = new StateReaders(12);
    public static final StateReaders HEIGHT = new StateReaders(13);
    public static final StateReaders LAYOUT_PROVIDER = new StateReaders(14);
    public static final StateReaders MARGINS = new StateReaders(15);
    public static final StateReaders PADDINGS = new StateReaders(16);
    public static final StateReaders TRANSFORM = new StateReaders(17);
    public static final StateReaders TRANSITION_CHANGE = new StateReaders(18);
    public static final StateReaders TRANSITION_IN = new StateReaders(19);
    public static final StateReaders TRANSITION_OUT = new StateReaders(20);
    public static final StateReaders ANIMATORS = new StateReaders(21);
    public static final StateReaders BACKGROUND = new StateReaders(22);
    public static final StateReaders DISAPPEAR_ACTIONS = new StateReaders(23);
    public static final StateReaders EXTENSIONS = new StateReaders(24);
    public static final StateReaders FUNCTIONS = new StateReaders(25);
    public static final StateReaders SELECTED_ACTIONS = new StateReaders(26);
    public static final StateReaders STATES = new StateReaders(27);
    public static final StateReaders TOOLTIPS = new StateReaders(28);
    public static final StateReaders VARIABLES = new StateReaders(29);

    /**
     * Selects the branch of invoke. The constants use 0 to 29, and any other value falls to the
     * default branch, which reads variables.
     */
    public final int kind;

    public StateReaders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object k, Object d, Object e) {
        // These casts throw ClassCastException when the arguments come in another order or type:
        // key must be a String, data a JSONObject and env a ParsedCards.
        String key = (String) k;
        JSONObject data = (JSONObject) d;
        ParsedCards env = (ParsedCards) e;
        TemplateKeys logger = env.getLogger();
        // Several kinds share a branch because their fields have the same shape: 4 and 5 are
        // optional string expressions, 7 to 9 plain strings, 15 and 16 insets, and 19 and 20
        // appearance transitions.
        switch (kind) {
            case 0:
                return JsonFieldReader.readOptionalExpression(data, key, AlignmentParsers.VERTICAL_FROM_STRING, Validators.ANY_VALUE, logger, null, DivStateTemplate.TYPE_HELPER_ALIGNMENT_VERTICAL);
            case 1:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_DOUBLE, DivStateTemplate.ALPHA_VALIDATOR, logger, null, TypeHelpers.DOUBLE);
            case 2:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_LONG, DivStateTemplate.COLUMN_SPAN_VALIDATOR, logger, null, TypeHelpers.INTEGER);
            case 3:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_LONG, DivStateTemplate.ROW_SPAN_VALIDATOR, logger, null, TypeHelpers.INTEGER);
            case 4:
            case 5:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.IDENTITY, Validators.ANY_VALUE, logger, null, TypeHelpers.STRING);
            case 6:
                return JsonFieldReader.readOptionalExpression(data, key, StateEnumParsers.TRANSITION_SELECTOR_FROM_STRING, Validators.ANY_VALUE, logger, null, DivStateTemplate.TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR);
            case 7:
            case 8:
            case 9:
                return readString(key, data, logger);
            case 10:
                return readTriggers(key, data, logger, DivStateTemplate.TRANSITION_TRIGGERS_VALIDATOR);
            case 11:
                return readPart(key, data, env, BorderTemplates.CREATOR);
            case 12:
                return readPart(key, data, env, BehaviorTemplates.FOCUS);
            case 13:
                return readPart(key, data, env, TemplateCreators.SIZE);
            case 14:
                return readPart(key, data, env, BehaviorTemplates.LAYOUT_PROVIDER);
            case 15:
            case 16:
                return readPart(key, data, env, InsetsTemplates.CREATOR);
            case 17:
                return readPart(key, data, env, TransformTemplates.CREATOR);
            case 18:
                return readPart(key, data, env, MiscTemplates.CHANGE_TRANSITION);
            case 19:
            case 20:
                return readPart(key, data, env, AnimationTemplates.APPEARANCE_TRANSITION);
            case 21:
                return readParts(key, data, env, AnimationTemplates.ANIMATOR);
            case 22:
                return readParts(key, data, env, AnimationTemplates.BACKGROUND);
            case 23:
                return readParts(key, data, env, DisappearActionTemplates.CREATOR);
            case 24:
                return readParts(key, data, env, MiscTemplates.EXTENSION);
            case 25:
                return readParts(key, data, env, BehaviorTemplates.FUNCTION);
            case 26:
                return readParts(key, data, env, ActionTemplates.CREATOR);
            case 27:
                return readParts(key, data, env, TemplateCreators.STATE_ITEM);
            case 28:
                return readParts(key, data, env, TooltipTemplates.CREATOR);
            default:
                return readParts(key, data, env, VariableTemplates.CREATOR);
        }
    }

    /** The string under key, or null; another type is reported. */
    static String readString(String key, JSONObject data, TemplateKeys logger) {
        // opt gives null for a missing key, which returns null with no report. An explicit JSON
        // null arrives as JSONObject.NULL, which is not a String, so it is reported as a type
        // mismatch, just like a number or an object.
        Object value = data.opt(key);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        logger.logError(ParsingException.typeMismatch(key, value, null));
        return null;
    }

    /** The model of the part under key, built with creator and resolved, or null. */
    static Object readPart(String key, JSONObject data, ParsedCards env, kotlin.jvm.functions.Function2 creator) {
        // optJSONObject gives null both when the key is absent and when its value is not an
        // object, so a part of the wrong type gives null with no report here, unlike in readString
        // and readParts.
        JSONObject object = data.optJSONObject(key);
        if (object == null) {
            return null;
        }
        try {
            // This takes two steps with the same env and object: creator builds the part's
            // template, and resolve turns that template into the model. Only ParsingException is
            // caught and logged; any other exception reaches the caller.
            return ((TemplateResolvable) creator.invoke(env, object)).resolve(env, object);
        } catch (ParsingException error) {
            env.getLogger().logError(error);
            return null;
        }
    }

    /** The models of the parts in the array under key, or null when there is none. */
    static List readParts(String key, JSONObject data, ParsedCards env, kotlin.jvm.functions.Function2 creator) {
        // A missing or non-array value gives null, while an empty array gives an empty list, so
        // callers can tell the two apart.
        JSONArray array = data.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            try {
                // A non-object item becomes a ParsingException thrown into the same catch, so it
                // is logged and skipped like a failed build. For [{...}, 5, {...}] the result
                // holds two models and one error is reported.
                if (object == null) {
                    throw ParsingException.typeMismatch(key, array.opt(i), null);
                }
                list.add(((TemplateResolvable) creator.invoke(env, object)).resolve(env, object));
            } catch (ParsingException error) {
                env.getLogger().logError(error);
            }
        }
        return list;
    }

    /**
     * The transition triggers under key, each from its string; an unknown one is reported and left
     * out, a list validator rejects is reported and gives null.
     */
    static List readTriggers(String key, JSONObject data, TemplateKeys logger, ValueValidator validator) {
        JSONArray array = data.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            // The raw item, whatever its type, goes to the parser. A null result means the item is
            // unknown: it is logged with its own value and left out, and the loop goes on.
            Object trigger = StateEnumParsers.TRANSITION_TRIGGER_FROM_STRING.invoke(array.opt(i));
            if (trigger == null) {
                logger.logError(ParsingException.invalidValue(key, array.opt(i), null));
            } else {
                list.add(trigger);
            }
        }
        // The validator sees only the items that parsed, so when every item was unknown it checks
        // an empty list. A rejection reports the whole original array, not the filtered list.
        if (!validator.isValid(list)) {
            logger.logError(ParsingException.invalidValue(key, array, null));
            return null;
        }
        return list;
    }
}
