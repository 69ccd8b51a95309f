/*
 * Table of field readers for card JSON. parse switches on each constant's id to read one field,
 * with name as the field key, object as the enclosing JSONObject and env as a ParsedCards whose
 * logger receives reported errors. The cases differ only in how they read: a plain value, a list
 * or object built by a creator, or an expression with a converter, validator and type, some of
 * them with a default. The static methods build TemplateField values instead, combining a field's
 * value, its reference and a parent field.
 */
package unnamed;

import org.json.JSONObject;

public final class FieldParser extends ArityLambda implements ParseFunction {
    /**
     * Every constant passes 3 to ArityLambda, plus a distinct id from 0 to 29 that selects its
     * case in parse. Several ids share the same reader, such as 0 and 7, 9 and 11, 15 and 18, or
     * 25 and 26.
     */
    public static final FieldParser STRING_VALUE = new FieldParser(3, 0);
    public static final FieldParser STRING_TEXT = new FieldParser(3, 1);
    public static final FieldParser ACTION_LIST = new FieldParser(3, 2);
    public static final FieldParser ACTION_SET = new FieldParser(3, 3);
    public static final FieldParser SIZE_VALUE = new FieldParser(3, 4);
    public static final FieldParser SIZE_RANGE = new FieldParser(3, 5);
    public static final FieldParser ACTION_OR_NULL = new FieldParser(3, 6);
    public static final FieldParser TEXT_LINK = new FieldParser(3, 7);
    public static final FieldParser TRANSITION = new FieldParser(3, 8);
    public static final FieldParser TYPED_VALUE = new FieldParser(3, 9);
    public static final FieldParser TYPED_LIST = new FieldParser(3, 10);
    public static final FieldParser TYPED_ACTION = new FieldParser(3, 11);
    public static final FieldParser SOME_LIST = new FieldParser(3, 12);
    public static final FieldParser JSON_OBJECT = new FieldParser(3, 13);
    public static final FieldParser COLOR_LIST = new FieldParser(3, 14);
    public static final FieldParser COLOR_VALUE = new FieldParser(3, 15);
    public static final FieldParser COLOR_DEFAULT = new FieldParser(3, 16);
    public static final FieldParser FUNCTION_LIST = new FieldParser(3, 17);
    public static final FieldParser TYPE_VALUE = new FieldParser(3, 18);
    public static final FieldParser DOUBLE_VALUE = new FieldParser(3, 19);
    public static final FieldParser DOUBLE_OR_DEFAULT = new FieldParser(3, 20);
    public static final FieldParser ANIMATION = new FieldParser(3, 21);
    public static final FieldParser EASING = new FieldParser(3, 22);
    public static final FieldParser SHAPE = new FieldParser(3, 23);
    public static final FieldParser ACTION_STATE = new FieldParser(3, 24);
    public static final FieldParser CORNER_SHAPE = new FieldParser(3, 25);
    public static final FieldParser CORNER_SHAPE_ALT = new FieldParser(3, 26);
    public static final FieldParser BOOLEAN_VALUE = new FieldParser(3, 27);
    public static final FieldParser CLASS_INT = new FieldParser(3, 28);
    public static final FieldParser CLASS_TEXT = new FieldParser(3, 29);

    /**
     * Fixed at construction; an id outside 0 to 28 takes parse's default branch, as CLASS_TEXT
     * with 29 does.
     */
    public final int id;

    public FieldParser(int i, int id) {
        super(i);
        this.id = id;
    }

    @Override
    public final Object parse(Object name, Object object, Object env) {
        // The casts in each case run before any JSON is read. A key that isn't a String, an object
        // that isn't a JSONObject or an env that isn't a ParsedCards fails with
        // ClassCastException.
        switch (this.id) {
            // Cases 0, 7 and 13 read a raw value with no validation that must be a String or
            // JSONObject; another type is a type mismatch (ParsingException).
            case 0:
                String str = (String) name;
                JSONObject json = (JSONObject) object;
                TemplateKeys logger = ((ParsedCards) env).getLogger();
                return (String) JsonFields.readValue(json, str, JsonFields.STRING, JsonFields.ANY_VALUE, logger);
            // Cases 1, 3, 12, 17 and 21 all read a list with ActionParser.CREATOR, giving the
            // creator env as well as its logger.
            case 1:
                String str2 = (String) name;
                JSONObject json2 = (JSONObject) object;
                ParsedCards context = (ParsedCards) env;
                return JsonFields.readList(json2, str2, ActionParser.CREATOR, context.getLogger(), context);
            // ACTION_LIST builds its list with ComponentParser.LIST_CREATOR, not with
            // ActionParser.
            case 2:
                String str3 = (String) name;
                JSONObject json3 = (JSONObject) object;
                ParsedCards context2 = (ParsedCards) env;
                return JsonFields.readList(json3, str3, ComponentParser.LIST_CREATOR, context2.getLogger(), context2);
            case 3:
                String str4 = (String) name;
                JSONObject json4 = (JSONObject) object;
                ParsedCards context3 = (ParsedCards) env;
                return JsonFields.readList(json4, str4, ActionParser.CREATOR, context3.getLogger(), context3);
            // A single nested object built by SizeParser.SIZE_CREATOR; the cast to SizeValue lets
            // a null result pass through.
            case 4:
                String str5 = (String) name;
                JSONObject json5 = (JSONObject) object;
                ParsedCards context4 = (ParsedCards) env;
                return (SizeValue) JsonFields.readObject(json5, str5, SizeParser.SIZE_CREATOR, context4.getLogger(), context4);
            // A list built by SizeParser.RANGE_CREATOR.
            case 5:
                String str6 = (String) name;
                JSONObject json6 = (JSONObject) object;
                ParsedCards context5 = (ParsedCards) env;
                return JsonFields.readList(json6, str6, SizeParser.RANGE_CREATOR, context5.getLogger(), context5);
            case 6:
                String str7 = (String) name;
                JSONObject json7 = (JSONObject) object;
                ParsedCards context6 = (ParsedCards) env;
                ObjectValue listResult = (ObjectValue) JsonFields.readObject(json7, str7, ObjectParser.CREATOR, context6.getLogger(), context6);
                // A null from readObject is replaced by the shared FieldDefaults.OBJECT_DEFAULT
                // instead of being returned.
                return listResult == null ? FieldDefaults.OBJECT_DEFAULT : listResult;
            case 7:
                String str8 = (String) name;
                JSONObject json8 = (JSONObject) object;
                TemplateKeys logger2 = ((ParsedCards) env).getLogger();
                return (String) JsonFields.readValue(json8, str8, JsonFields.STRING, JsonFields.ANY_VALUE, logger2);
            case 8:
                String str9 = (String) name;
                JSONObject json9 = (JSONObject) object;
                ParsedCards context7 = (ParsedCards) env;
                TemplateKeys logger3 = context7.getLogger();
                // optJSONObject gives null when the key is absent or its value isn't an object,
                // and this case then returns null without logging anything.
                JSONObject obj4 = json9.optJSONObject(str9);
                if (obj4 != null) {
                    try {
                        TemplateKeys itemLogger = context7.getLogger();
                        // Both variable names are read from the nested object. A ParsingException
                        // from either read is logged and the case returns null, so no
                        // SizeVariables is built from one name alone.
                        return new SizeVariables((String) JsonFields.readValue(obj4, "height_variable_name", JsonFields.STRING, JsonFields.ANY_VALUE, itemLogger), (String) JsonFields.readValue(obj4, "width_variable_name", JsonFields.STRING, JsonFields.ANY_VALUE, itemLogger));
                    } catch (ParsingException error) {
                        logger3.logError(error);
                    }
                }
                return null;
            case 9:
                String str10 = (String) name;
                JSONObject json10 = (JSONObject) object;
                ParsedCards context8 = (ParsedCards) env;
                // Cases 9 and 11 both build one TemplateValue through TemplateValue.CREATOR.
                return (TemplateValue) JsonFields.readObject(json10, str10, TemplateValue.CREATOR, context8.getLogger(), context8);
            case 10:
                String str11 = (String) name;
                JSONObject json11 = (JSONObject) object;
                ParsedCards context9 = (ParsedCards) env;
                ConvertFunction key = ConvertFunction.TO_BOOLEAN;
                ValueValidator type = JsonFields.ANY_VALUE;
                TemplateKeys localLogger = context9.getLogger();
                // The default is passed to readExpression and is also returned when readExpression
                // gives null. Cases 14, 16 and 20 follow the same pattern with their own defaults.
                ValueExpression value = FieldDefaults.FIRST_FLAG_DEFAULT;
                ValueExpression result = JsonFields.readExpression(json11, str11, key, type, localLogger, value, ValueTypes.BOOLEAN);
                if (result != null) {
                    value = result;
                }
                return value;
            case 11:
                String str12 = (String) name;
                JSONObject json12 = (JSONObject) object;
                ParsedCards context10 = (ParsedCards) env;
                return (TemplateValue) JsonFields.readObject(json12, str12, TemplateValue.CREATOR, context10.getLogger(), context10);
            case 12:
                String str13 = (String) name;
                JSONObject json13 = (JSONObject) object;
                ParsedCards context11 = (ParsedCards) env;
                return JsonFields.readList(json13, str13, ActionParser.CREATOR, context11.getLogger(), context11);
            case 13:
                String str14 = (String) name;
                JSONObject json14 = (JSONObject) object;
                TemplateKeys logger4 = ((ParsedCards) env).getLogger();
                return (JSONObject) JsonFields.readValue(json14, str14, JsonFields.OBJECT, JsonFields.ANY_VALUE, logger4);
            case 14:
                String str15 = (String) name;
                JSONObject json15 = (JSONObject) object;
                ParsedCards context12 = (ParsedCards) env;
                ConvertFunction key2 = ConvertFunction.TO_BOOLEAN;
                ValueValidator type2 = JsonFields.ANY_VALUE;
                TemplateKeys localLogger2 = context12.getLogger();
                ValueExpression value2 = FieldDefaults.SECOND_FLAG_DEFAULT;
                ValueExpression result2 = JsonFields.readExpression(json15, str15, key2, type2, localLogger2, value2, ValueTypes.BOOLEAN);
                if (result2 != null) {
                    value2 = result2;
                }
                return value2;
            case 15:
                String str16 = (String) name;
                JSONObject json16 = (JSONObject) object;
                TemplateKeys logger5 = ((ParsedCards) env).getLogger();
                // A string expression with no default, so an absent field returns null; case 18
                // reads the same way.
                return JsonFields.readExpression(json16, str16, JsonFields.IDENTITY, JsonFields.ANY_STRING, logger5, null, ValueTypes.STRING);
            case 16:
                String str17 = (String) name;
                JSONObject json17 = (JSONObject) object;
                ParsedCards context13 = (ParsedCards) env;
                ConvertFunction key3 = ConvertFunction.TO_BOOLEAN;
                ValueValidator type3 = JsonFields.ANY_VALUE;
                TemplateKeys localLogger3 = context13.getLogger();
                ValueExpression value3 = FieldDefaults.THIRD_FLAG_DEFAULT;
                ValueExpression result3 = JsonFields.readExpression(json17, str17, key3, type3, localLogger3, value3, ValueTypes.BOOLEAN);
                if (result3 != null) {
                    value3 = result3;
                }
                return value3;
            case 17:
                String str18 = (String) name;
                JSONObject json18 = (JSONObject) object;
                ParsedCards context14 = (ParsedCards) env;
                return JsonFields.readList(json18, str18, ActionParser.CREATOR, context14.getLogger(), context14);
            case 18:
                String str19 = (String) name;
                JSONObject json19 = (JSONObject) object;
                TemplateKeys logger6 = ((ParsedCards) env).getLogger();
                return JsonFields.readExpression(json19, str19, JsonFields.IDENTITY, JsonFields.ANY_STRING, logger6, null, ValueTypes.STRING);
            case 19:
                String str20 = (String) name;
                JSONObject json20 = (JSONObject) object;
                ParsedCards context15 = (ParsedCards) env;
                // A long expression checked by FieldDefaults.LONG_VALIDATOR, with no default.
                return JsonFields.readExpression(json20, str20, ConvertFunction.TO_LONG, FieldDefaults.LONG_VALIDATOR, context15.getLogger(), null, ValueTypes.LONG);
            case 20:
                String str21 = (String) name;
                JSONObject json21 = (JSONObject) object;
                ParsedCards context16 = (ParsedCards) env;
                // An enum read: the string is converted by EnumConverter.FROM_STRING and typed by
                // FieldDefaults.MODE_TYPE_HELPER, with MODE_DEFAULT as the fallback.
                EnumConverter key4 = EnumConverter.FROM_STRING;
                ValueValidator type4 = JsonFields.ANY_VALUE;
                TemplateKeys localLogger4 = context16.getLogger();
                ValueExpression value4 = FieldDefaults.MODE_DEFAULT;
                EnumValueType modeType = FieldDefaults.MODE_TYPE_HELPER;
                ValueExpression result4 = JsonFields.readExpression(json21, str21, key4, type4, localLogger4, value4, modeType);
                if (result4 != null) {
                    value4 = result4;
                }
                return value4;
            case 21:
                String str22 = (String) name;
                JSONObject json22 = (JSONObject) object;
                ParsedCards context17 = (ParsedCards) env;
                return JsonFields.readList(json22, str22, ActionParser.CREATOR, context17.getLogger(), context17);
            case 22:
                String str23 = (String) name;
                JSONObject json23 = (JSONObject) object;
                ParsedCards context18 = (ParsedCards) env;
                // An animation list built by AnimationParser.LIST_CREATOR.
                return JsonFields.readList(json23, str23, AnimationParser.LIST_CREATOR, context18.getLogger(), context18);
            case 23:
                String str24 = (String) name;
                JSONObject json24 = (JSONObject) object;
                ParsedCards context19 = (ParsedCards) env;
                return (ShapeTemplate) JsonFields.readObject(json24, str24, ShapeTemplate.CREATOR, context19.getLogger(), context19);
            case 24:
                String str25 = (String) name;
                JSONObject json25 = (JSONObject) object;
                ParsedCards context20 = (ParsedCards) env;
                // A single state object built by ComponentParser.STATE_CREATOR.
                return (PartState) JsonFields.readObject(json25, str25, ComponentParser.STATE_CREATOR, context20.getLogger(), context20);
            case 25:
                String str26 = (String) name;
                JSONObject json26 = (JSONObject) object;
                ParsedCards context21 = (ParsedCards) env;
                // Cases 25 and 26 read identically, with CornerParser.CREATOR.
                return (CornerValue) JsonFields.readObject(json26, str26, CornerParser.CREATOR, context21.getLogger(), context21);
            case 26:
                String str27 = (String) name;
                JSONObject json27 = (JSONObject) object;
                ParsedCards context22 = (ParsedCards) env;
                return (CornerValue) JsonFields.readObject(json27, str27, CornerParser.CREATOR, context22.getLogger(), context22);
            case 27:
                String str28 = (String) name;
                JSONObject json28 = (JSONObject) object;
                ParsedCards context23 = (ParsedCards) env;
                // A list of expressions validated as a whole by FieldDefaults.LIST_VALIDATOR; no
                // creator or env is involved.
                return JsonFields.readExpressionList(json28, str28, FieldDefaults.LIST_VALIDATOR, context23.getLogger());
            case 28:
                String str29 = (String) name;
                JSONObject json29 = (JSONObject) object;
                ParsedCards context24 = (ParsedCards) env;
                return JsonFields.readList(json29, str29, NumberParser.CREATOR, context24.getLogger(), context24);
            // Reached by id 29 and by any id not matched above; it reads a list with
            // TextParser.CREATOR.
            default:
                String str30 = (String) name;
                JSONObject json30 = (JSONObject) object;
                ParsedCards context25 = (ParsedCards) env;
                return JsonFields.readList(json30, str30, TextParser.CREATOR, context25.getLogger(), context25);
        }
    }
    // The template-field readers of the state div (its second role): each gives the field's value
    // under key, else its "$key" reference, else the parent's field, else an absent field.

    public static TemplateField readTemplate(JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        return CommonUtils.readTemplateField(json, key, overridable, parent, creator, logger, env);
    }

    /**
     * Delegates to CommonUtils.readExpressionField, forwarding the converter, validator and type
     * helper that decide how the raw value becomes a typed expression.
     */
    public static TemplateField readExpression(JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        return CommonUtils.readExpressionField(json, key, overridable, parent, converter, validator, logger, typeHelper);
    }

    /**
     * A plain string expression read through CommonUtils.readField with TypeHelpers.STRING as the
     * type.
     */
    public static TemplateField readStringExpression(JSONObject json, String key, boolean overridable, TemplateField parent, TemplateKeys logger) {
        return CommonUtils.readField(json, key, overridable, parent, logger, TypeHelpers.STRING);
    }

    /** A plain value; one validator rejects is reported and the field falls back. */
    public static TemplateField readValue(JSONObject json, String key, boolean overridable, TemplateField parent, ValueValidator validator, TemplateKeys logger) {
        // json.opt returns null for an absent key, so only a present value is validated. For
        // example, if the validator rejects -1, the error is logged and the field is built as
        // though no value were given.
        Object value = json.opt(key);
        if (value != null && !validator.isValid(value)) {
            logger.logError(ParsingException.invalidValue(key, value, null));
            value = null;
        }
        // The reference is read whether or not a value was found, and TemplateField.of chooses
        // among value, reference and parent.
        return TemplateField.of(overridable, value, JsonFieldReader.readReference(json, key), parent);
    }

    /** A list of templates, each built with creator; one that fails is reported and left out. */
    public static TemplateField readTemplateList(JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        return TemplateField.of(overridable, JsonFieldReader.readOptionalList(json, key, creator, logger, env), JsonFieldReader.readReference(json, key), parent);
    }

    /** readTemplateList whose list validator must accept; a rejected list is reported and dropped. */
    public static TemplateField readValidatedTemplateList(JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function2 creator, ValueValidator validator, TemplateKeys logger, ParsedCards env) {
        java.util.List list = JsonFieldReader.readOptionalList(json, key, creator, logger, env);
        // A null list skips validation. If the validator rejects an empty list, [] is logged as
        // invalid and stored as null.
        if (list != null && !validator.isValid(list)) {
            logger.logError(ParsingException.invalidValue(key, list, null));
            list = null;
        }
        return TemplateField.of(overridable, list, JsonFieldReader.readReference(json, key), parent);
    }

    /** The "transition_triggers" enum list (see StateReaders.readTriggers). */
    public static TemplateField readTransitionTriggers(JSONObject json, boolean overridable, TemplateField parent, ValueValidator validator, TemplateKeys logger) {
        String key = "transition_triggers";
        // The key is fixed, and the validator goes to StateReaders.readTriggers rather than being
        // applied here; the reference is read under the same key.
        return TemplateField.of(overridable, StateReaders.readTriggers(key, json, logger, validator), JsonFieldReader.readReference(json, key), parent);
    }
}
