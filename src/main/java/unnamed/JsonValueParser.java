/*
 * Implements a three-argument function whose arguments are a field name, the JSONObject that holds
 * the field and a ParsedCards context. Every branch takes the context's template keys and passes
 * them to a JsonFieldReader method, which reads a typed expression, a list of created items, a
 * nested object or a plain string. Several kinds put a ParserDefaults constant in place of a null
 * result. The other kinds return the reader's result as it is, null included. Kind 22 alone builds
 * its value inline from two nested fields and logs parsing failures instead of throwing them.
 */
package unnamed;

import org.json.JSONObject;

// Each instance reads one kind of field from a JSON object; the kind selects the branch in parse.
public final class JsonValueParser extends ArityLambda implements TriFunction {
  /**
   * Every constant passes 3 as the arity to ArityLambda, matching the three arguments of parse;
   * kinds 0 through 28 each have their own case, and kind 29 falls through to the default branch.
   */
  public static final JsonValueParser PARSER_0 = new JsonValueParser(3, 0);
  public static final JsonValueParser PARSER_1 = new JsonValueParser(3, 1);
  public static final JsonValueParser PARSER_2 = new JsonValueParser(3, 2);
  public static final JsonValueParser PARSER_3 = new JsonValueParser(3, 3);
  public static final JsonValueParser PARSER_4 = new JsonValueParser(3, 4);
  public static final JsonValueParser PARSER_5 = new JsonValueParser(3, 5);
  public static final JsonValueParser PARSER_6 = new JsonValueParser(3, 6);
  public static final JsonValueParser PARSER_7 = new JsonValueParser(3, 7);
  public static final JsonValueParser PARSER_8 = new JsonValueParser(3, 8);
  public static final JsonValueParser PARSER_9 = new JsonValueParser(3, 9);
  public static final JsonValueParser PARSER_10 = new JsonValueParser(3, 10);
  public static final JsonValueParser PARSER_11 = new JsonValueParser(3, 11);
  public static final JsonValueParser PARSER_12 = new JsonValueParser(3, 12);
  public static final JsonValueParser PARSER_13 = new JsonValueParser(3, 13);
  public static final JsonValueParser PARSER_14 = new JsonValueParser(3, 14);
  public static final JsonValueParser PARSER_15 = new JsonValueParser(3, 15);
  public static final JsonValueParser PARSER_16 = new JsonValueParser(3, 16);
  public static final JsonValueParser PARSER_17 = new JsonValueParser(3, 17);
  public static final JsonValueParser PARSER_18 = new JsonValueParser(3, 18);
  public static final JsonValueParser PARSER_19 = new JsonValueParser(3, 19);
  public static final JsonValueParser PARSER_20 = new JsonValueParser(3, 20);
  public static final JsonValueParser PARSER_21 = new JsonValueParser(3, 21);
  public static final JsonValueParser PARSER_22 = new JsonValueParser(3, 22);
  public static final JsonValueParser PARSER_23 = new JsonValueParser(3, 23);
  public static final JsonValueParser PARSER_24 = new JsonValueParser(3, 24);
  public static final JsonValueParser PARSER_25 = new JsonValueParser(3, 25);
  public static final JsonValueParser PARSER_26 = new JsonValueParser(3, 26);
  public static final JsonValueParser PARSER_27 = new JsonValueParser(3, 27);
  public static final JsonValueParser PARSER_28 = new JsonValueParser(3, 28);
  public static final JsonValueParser PARSER_29 = new JsonValueParser(3, 29);
  /**
   * Fixed for each instance; the switch in parse reads it on every call.
   */
  public final int kind;

  public JsonValueParser(int type, int kind) {
    super(type);
    this.kind = kind;
  }

  @Override
  public final Object parse(Object name, Object object, Object env) {
    switch (this.kind) {
      case 0:
        String key = (String) name;
        JSONObject json = (JSONObject) object;
        ParsedCards cards = (ParsedCards) env;
        // The default is passed to the reader and is also returned when the reader yields null, so
        // the caller gets PARSER_0_DEFAULT rather than null.
        Expression expression = JsonFieldReader.readOptionalExpression(json, key, ConvertFunction.TO_DOUBLE, ParserDefaults.PARSER_0_VALIDATOR, cards.getTemplateKeys(), ParserDefaults.PARSER_0_DEFAULT, TypeHelpers.DOUBLE);
        if (expression == null) {
          return ParserDefaults.PARSER_0_DEFAULT;
        }
        return expression;
      case 1:
        // List kinds pass the ParsedCards env itself to the item creators as their context,
        // together with its template keys.
        return JsonFieldReader.readOptionalList((JSONObject) object, (String) name, ListItemCreators.PARSER_1_CREATOR, ((ParsedCards) env).getTemplateKeys(), (ParsedCards) env);
      case 2:
        // No default is given here, so any null the reader returns goes straight to the caller.
        return JsonFieldReader.readOptionalExpression((JSONObject) object, (String) name, ConvertFunction.TO_BOOLEAN, JsonFieldReader.DEFAULT_VALIDATOR, ((ParsedCards) env).getTemplateKeys(), null, TypeHelpers.BOOLEAN);
      case 3:
        return JsonFieldReader.readOptionalList((JSONObject) object, (String) name, ListItemCreators.PARSER_3_CREATOR, ((ParsedCards) env).getTemplateKeys(), (ParsedCards) env);
      case 4:
        String key2 = (String) name;
        JSONObject json2 = (JSONObject) object;
        ParsedCards cards2 = (ParsedCards) env;
        // Object kinds build the nested value through the given CREATOR and cast the result to its
        // declared type; a null result is returned as null.
        return (Parser4Value) JsonFieldReader.readOptionalObject(json2, key2, Parser4Value.CREATOR, cards2.getTemplateKeys(), cards2);
      case 5:
        String key3 = (String) name;
        JSONObject json3 = (JSONObject) object;
        ParsedCards cards3 = (ParsedCards) env;
        // The long expressions of kinds 5, 17, 24, 27 and 28 differ only in their validator, and
        // all of them return the reader's result without a fallback.
        return JsonFieldReader.readOptionalExpression(json3, key3, ConvertFunction.TO_LONG, ParserDefaults.PARSER_5_VALIDATOR, cards3.getTemplateKeys(), null, TypeHelpers.LONG);
      case 6:
        String key4 = (String) name;
        JSONObject json4 = (JSONObject) object;
        ParsedCards cards4 = (ParsedCards) env;
        return JsonFieldReader.readOptionalList(json4, key4, Parser6Item.CREATOR, cards4.getTemplateKeys(), cards4);
      case 7:
        String key5 = (String) name;
        JSONObject json5 = (JSONObject) object;
        ParsedCards cards5 = (ParsedCards) env;
        // Makes the same call as kind 25, reading a list of DivDownloadAction items.
        return JsonFieldReader.readOptionalList(json5, key5, DivDownloadAction.CREATOR, cards5.getTemplateKeys(), cards5);
      case 8:
        String key6 = (String) name;
        JSONObject json6 = (JSONObject) object;
        ParsedCards cards6 = (ParsedCards) env;
        return (Parser8Value) JsonFieldReader.readOptionalObject(json6, key6, Parser8ValueCreators.CREATOR, cards6.getTemplateKeys(), cards6);
      case 9:
        String key7 = (String) name;
        JSONObject json7 = (JSONObject) object;
        ParsedCards cards7 = (ParsedCards) env;
        return JsonFieldReader.readOptionalList(json7, key7, Parser9Item.CREATOR, cards7.getTemplateKeys(), cards7);
      case 10:
        String key8 = (String) name;
        JSONObject json8 = (JSONObject) object;
        ParsedCards cards8 = (ParsedCards) env;
        return JsonFieldReader.readOptionalExpression(json8, key8, ConvertFunction.TO_STRING_VALUE, JsonFieldReader.DEFAULT_VALIDATOR, cards8.getTemplateKeys(), null, TypeHelpers.STRING_VALUE);
      case 11:
        String key9 = (String) name;
        JSONObject json9 = (JSONObject) object;
        ParsedCards cards9 = (ParsedCards) env;
        return (Parser11Value) JsonFieldReader.readOptionalObject(json9, key9, ValueCreators.PARSER_11_CREATOR, cards9.getTemplateKeys(), cards9);
      case 12:
        String key10 = (String) name;
        JSONObject json10 = (JSONObject) object;
        // Kinds 12 and 13 make identical calls: an identity conversion with the string validator,
        // typed as STRING.
        return JsonFieldReader.readOptionalExpression(json10, key10, JsonFieldReader.IDENTITY, JsonFieldReader.STRING_VALIDATOR, ((ParsedCards) env).getTemplateKeys(), null, TypeHelpers.STRING);
      case 13:
        String key11 = (String) name;
        JSONObject json11 = (JSONObject) object;
        return JsonFieldReader.readOptionalExpression(json11, key11, JsonFieldReader.IDENTITY, JsonFieldReader.STRING_VALIDATOR, ((ParsedCards) env).getTemplateKeys(), null, TypeHelpers.STRING);
      case 14:
        String key12 = (String) name;
        JSONObject json12 = (JSONObject) object;
        ParsedCards cards10 = (ParsedCards) env;
        // Same substitution pattern as kind 0, here for a long expression with its own validator
        // and default.
        Expression expression2 = JsonFieldReader.readOptionalExpression(json12, key12, ConvertFunction.TO_LONG, ParserDefaults.PARSER_14_VALIDATOR, cards10.getTemplateKeys(), ParserDefaults.PARSER_14_DEFAULT, TypeHelpers.LONG);
        if (expression2 == null) {
          return ParserDefaults.PARSER_14_DEFAULT;
        }
        return expression2;
      case 15:
        String key13 = (String) name;
        JSONObject json13 = (JSONObject) object;
        ParsedCards cards11 = (ParsedCards) env;
        // Kinds 15 and 16 convert with their own CONVERTER and type helper, yet still fall back to
        // their default when the reader returns null.
        Expression expression3 = JsonFieldReader.readOptionalExpression(json13, key13, Parser15Value.CONVERTER, JsonFieldReader.DEFAULT_VALIDATOR, cards11.getTemplateKeys(), ParserDefaults.PARSER_15_DEFAULT, ParserDefaults.PARSER_15_TYPE_HELPER);
        if (expression3 == null) {
          return ParserDefaults.PARSER_15_DEFAULT;
        }
        return expression3;
      case 16:
        String key14 = (String) name;
        JSONObject json14 = (JSONObject) object;
        ParsedCards cards12 = (ParsedCards) env;
        Expression expression4 = JsonFieldReader.readOptionalExpression(json14, key14, Parser16Value.CONVERTER, JsonFieldReader.DEFAULT_VALIDATOR, cards12.getTemplateKeys(), ParserDefaults.PARSER_16_DEFAULT, ParserDefaults.PARSER_16_TYPE_HELPER);
        if (expression4 == null) {
          return ParserDefaults.PARSER_16_DEFAULT;
        }
        return expression4;
      case 17:
        String key15 = (String) name;
        JSONObject json15 = (JSONObject) object;
        ParsedCards cards13 = (ParsedCards) env;
        return JsonFieldReader.readOptionalExpression(json15, key15, ConvertFunction.TO_LONG, ParserDefaults.PARSER_17_VALIDATOR, cards13.getTemplateKeys(), null, TypeHelpers.LONG);
      case 18:
        String key16 = (String) name;
        JSONObject json16 = (JSONObject) object;
        ParsedCards cards14 = (ParsedCards) env;
        return JsonFieldReader.readOptionalList(json16, key16, ValueCreators.PARSER_18_CREATOR, cards14.getTemplateKeys(), cards14);
      case 19:
        String key17 = (String) name;
        JSONObject json17 = (JSONObject) object;
        ParsedCards cards15 = (ParsedCards) env;
        // Unlike the other object kinds, a null result here is replaced by PARSER_19_DEFAULT.
        Parser19Value value = (Parser19Value) JsonFieldReader.readOptionalObject(json17, key17, Parser19ValueCreators.CREATOR, cards15.getTemplateKeys(), cards15);
        if (value == null) {
          return ParserDefaults.PARSER_19_DEFAULT;
        }
        return value;
      case 20:
        String key18 = (String) name;
        // Returns a plain String through readOptionalValue rather than an Expression.
        return (String) JsonFieldReader.readOptionalValue((JSONObject) object, key18, JsonFields.STRING, JsonFieldReader.DEFAULT_VALIDATOR, ((ParsedCards) env).getTemplateKeys());
      case 21:
        return JsonFieldReader.readOptionalList((JSONObject) object, (String) name, Parser21Item.CREATOR, ((ParsedCards) env).getTemplateKeys(), (ParsedCards) env);
      case 22:
        String key19 = (String) name;
        JSONObject json18 = (JSONObject) object;
        ParsedCards cards16 = (ParsedCards) env;
        TemplateKeys templateKeys = cards16.getTemplateKeys();
        // optJSONObject returns null when the key is absent or its value is not a JSON object, and
        // the branch then returns null without reading further.
        JSONObject optJSONObject = json18.optJSONObject(key19);
        SizeVariables sizeVariables = null;
        if (optJSONObject != null) {
          try {
            TemplateKeys innerKeys = cards16.getTemplateKeys();
            // Height is read first and width second, each from the nested object with the same
            // template keys and default validator.
            sizeVariables = new SizeVariables((String) JsonFieldReader.readOptionalValue(optJSONObject, "height_variable_name", JsonFields.STRING, JsonFieldReader.DEFAULT_VALIDATOR, innerKeys), (String) JsonFieldReader.readOptionalValue(optJSONObject, "width_variable_name", JsonFields.STRING, JsonFieldReader.DEFAULT_VALIDATOR, innerKeys));
          } catch (ParsingException e) {
            // A ParsingException from either read is logged through the template keys, and the
            // branch returns null instead of throwing.
            templateKeys.logError(e);
          }
        }
        return sizeVariables;
      case 23:
        String key20 = (String) name;
        JSONObject json19 = (JSONObject) object;
        ParsedCards cards17 = (ParsedCards) env;
        // Kind 23 reads a double with the default validator, whereas kind 0 uses its own
        // validator.
        Expression expression5 = JsonFieldReader.readOptionalExpression(json19, key20, ConvertFunction.TO_DOUBLE, JsonFieldReader.DEFAULT_VALIDATOR, cards17.getTemplateKeys(), ParserDefaults.PARSER_23_DEFAULT, TypeHelpers.DOUBLE);
        if (expression5 == null) {
          return ParserDefaults.PARSER_23_DEFAULT;
        }
        return expression5;
      case 24:
        String key21 = (String) name;
        JSONObject json20 = (JSONObject) object;
        ParsedCards cards18 = (ParsedCards) env;
        return JsonFieldReader.readOptionalExpression(json20, key21, ConvertFunction.TO_LONG, ParserDefaults.PARSER_24_VALIDATOR, cards18.getTemplateKeys(), null, TypeHelpers.LONG);
      case 25:
        String key22 = (String) name;
        JSONObject json21 = (JSONObject) object;
        ParsedCards cards19 = (ParsedCards) env;
        return JsonFieldReader.readOptionalList(json21, key22, DivDownloadAction.CREATOR, cards19.getTemplateKeys(), cards19);
      case 26:
        String key23 = (String) name;
        JSONObject json22 = (JSONObject) object;
        ParsedCards cards20 = (ParsedCards) env;
        return (Parser26Value) JsonFieldReader.readOptionalObject(json22, key23, Parser26Value.CREATOR, cards20.getTemplateKeys(), cards20);
      case 27:
        String key24 = (String) name;
        JSONObject json23 = (JSONObject) object;
        ParsedCards cards21 = (ParsedCards) env;
        return JsonFieldReader.readOptionalExpression(json23, key24, ConvertFunction.TO_LONG, ParserDefaults.PARSER_27_VALIDATOR, cards21.getTemplateKeys(), null, TypeHelpers.LONG);
      case 28:
        String key25 = (String) name;
        JSONObject json24 = (JSONObject) object;
        ParsedCards cards22 = (ParsedCards) env;
        return JsonFieldReader.readOptionalExpression(json24, key25, ConvertFunction.TO_LONG, ParserDefaults.PARSER_28_VALIDATOR, cards22.getTemplateKeys(), null, TypeHelpers.LONG);
      // The default branch repeats kind 26, so PARSER_29 and any kind without a case read a
      // Parser26Value.
      default:
        String key27 = (String) name;
        JSONObject json26 = (JSONObject) object;
        ParsedCards cards24 = (ParsedCards) env;
        return (Parser26Value) JsonFieldReader.readOptionalObject(json26, key27, Parser26Value.CREATOR, cards24.getTemplateKeys(), cards24);
    }
  }
}
