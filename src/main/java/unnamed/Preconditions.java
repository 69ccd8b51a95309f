/*
 * Besides the three classic assertions, turns a card's JSON into an element tree. parseDiv reads
 * the div of the first state and then the variables. parseElement first merges in any template
 * named by the type, builds the element by type, and fills its properties in a fixed order: style,
 * render parts, then interaction. Containers, tabs, galleries, grids, pagers, custom and state
 * divs recurse back into parseElement for their children, so every child gets the same template
 * merge. A missing optional field gives null or a default, and a missing required key or an
 * unknown type throws JSONException.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Argument and state assertions that throw at once when a condition fails.
 */
public abstract class Preconditions {

    /** Shape role (indicator shapes such as RoundedRect): the item size of the shape. */
    public abstract ParcelUtils getItemSize();

    /** Shape role: the fill colour of the shape. */
    public abstract int getColor();


    /**
     * Returns the argument unchanged so a value can be checked and used in one expression; a null
     * throws a NullPointerException with no message.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Throws IllegalStateException for a false condition and does nothing otherwise.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The same check, but failing with IllegalArgumentException for a bad argument.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The data of a card: its log_id, the div of its first state, parsed with the templates
     * of env, and its variables.
     */
    public static DivData parseDiv(TemplateMap env, JSONObject card) throws JSONException {
        // Only the first entry of states is read. A card with an empty states array throws
        // JSONException from getJSONObject(0), and any later states are ignored.
        JSONObject state = card.getJSONArray("states").getJSONObject(0);
        DivData data = new DivData(card.getString("log_id"), parseElement(env, state.getJSONObject("div")));
        // Variables are read after the tree is built and go into the new data's map; an absent
        // array adds nothing.
        parseVariables(card.optJSONArray("variables"), data);
        return data;
    }

    /** Each variable's value under its name: an integer as Long, a number as Double, others as JSON gives them. */
    private static void parseVariables(JSONArray variables, DivData data) throws JSONException {
        // The null test sits in the loop condition, so an absent variables array just skips the
        // loop.
        for (int i = 0; variables != null && i < variables.length(); i++) {
            JSONObject variable = variables.getJSONObject(i);
            Object value = variable.get("value");
            String type = variable.optString("type");
            // For {"name":"n","type":"integer","value":3} the map gets 3L, and with type "number"
            // it gets 3.0; any other type keeps the JSON value as it is. A non-numeric value under
            // integer or number throws ClassCastException.
            data.variables.put(variable.getString("name"), "integer".equals(type) ? (Object) ((Number) value).longValue()
                    : "number".equals(type) ? ((Number) value).doubleValue() : value);
        }
    }

    /** A div whose type names a template takes the template's fields under its own. */
    private static Element parseElement(TemplateMap env, JSONObject json) throws JSONException {
        // The template merge comes first so that the type switch, the style pass and the children
        // all read the template's fields, with the div's own fields on top.
        json = resolveTemplate(env, json);
        // The element is created first; the three passes below then write separate fields of its
        // one properties object, all reading the same merged json.
        Element element = parseType(env, json);
        parseStyle(json, element.getProperties());
        parseParts(env, json, element.getProperties());
        parseInteraction(env, json, element.getProperties());
        return element;
    }

    /** A state div, read through its template model: its states and the one shown first. */
    private static Element parseState(TemplateMap env, JSONObject json) throws JSONException {
        // The state template model resolves the json against env, and each resulting state keeps
        // its own json, from which its child div is parsed again through parseElement.
        StateDiv div = new DivStateTemplate(env, null, false, json).resolve(env, json);
        List states = new ArrayList();
        for (Object state : div.states) {
            JSONObject item = ((StateItem) state).json.optJSONObject("div");
            // A state without a div keeps its id with a null element, so the list still has one
            // entry per state.
            states.add(new ContainerItem(((StateItem) state).stateId, item == null ? null : parseElement(env, item)));
        }
        // Wrapped as a container keyed by the resolved divId and id; the default state id is set
        // afterwards on the element's value.
        ContainerElement element = new ContainerElement(new ContainerData(div.divId, div.id, null, null, null, states));
        element.value.defaultStateId = div.defaultStateId;
        return element;
    }

    /**
     * The fields the render parts read (see ElementProperties): a text's line height, colour and
     * typeface; a container's separators; an indicator's style; tab title weights; gestures.
     */
    private static void parseParts(TemplateMap env, JSONObject json, ElementProperties props) throws JSONException {
        // Every expression read below goes through this one logger taken from env.
        TemplateKeys logger = env.getLogger();
        props.lineHeight = JsonFieldReader.readOptionalExpression(json, "line_height", ConvertFunction.TO_LONG, Validators.DEFAULT, logger, null, TypeHelpers.INTEGER);
        props.textColor = JsonFieldReader.readOptionalExpression(json, "text_color", ConvertFunction.TO_STRING_VALUE, Validators.DEFAULT, logger, null, TypeHelpers.COLOR);
        // A typeface is built only when at least one font key is present; otherwise it stays
        // unset, and the default font weight applies only inside this branch.
        if (json.has("font_family") || json.has("font_weight") || json.has("font_weight_value")) {
            props.typeface = new DivTextModel(null, null, JsonFieldReader.readOptionalExpression(json, "font_family", JsonFields.STRING, Validators.DEFAULT, logger, null, TypeHelpers.STRING),
                    JsonFieldReader.readOptionalExpression(json, "font_weight", EnumChecks.WEIGHT_FROM_STRING, Validators.DEFAULT, logger, TextStyle.defaultFontWeight, TextStyle.fontWeightConverter),
                    JsonFieldReader.readOptionalExpression(json, "font_weight_value", ConvertFunction.TO_LONG, TextStyle.fontWeightValidator, logger, null, TypeHelpers.INTEGER));
        }
        // Kept in a local because its style is read again below, while line_separator gives
        // placement only.
        JSONObject separator = json.optJSONObject("separator");
        props.separator = parseSeparator(separator);
        props.lineSeparator = parseSeparator(json.optJSONObject("line_separator"));
        JSONObject style = separator != null ? separator.optJSONObject("style") : null;
        if (style != null) {
            RectShapeSpec shape = parseShape(style.optJSONObject("shape"));
            // The colour defaults to black, and the size and radius come from style.shape with
            // parseShape's defaults of 8 by 8 dp and a radius of 4.
            props.separatorShape = new RectShapeSpec(color(style, "color", Color.BLACK), shape.itemWidth, shape.itemHeight, shape.cornerRadius, null);
        }
        // Indicator fields are read only for the indicator type, and pager_id stays null when
        // absent.
        if ("indicator".equals(json.optString("type"))) {
            JSONObject shape = json.optJSONObject("shape");
            props.pagerId = json.optString("pager_id", null);
            // The defaults are dark grey for active items, light grey for inactive ones, item
            // sizes of 1.0, a spacing of 16 and the scale animation. A circle shape uses a radius
            // of 4 by default, and any other or missing shape becomes a rounded rectangle. An
            // animation name outside the enum makes valueOf throw IllegalArgumentException.
            props.indicator = new IndicatorSpec(color(json, "active_item_color", Color.DKGRAY), color(json, "inactive_item_color", Color.LTGRAY),
                    new ValueExpression(json.optDouble("active_item_size", 1.0)), new ValueExpression(json.optDouble("minimum_item_size", 1.0)),
                    json.has("active_shape") ? parseShape(json.getJSONObject("active_shape")) : null, json.has("inactive_shape") ? parseShape(json.getJSONObject("inactive_shape")) : null, null,
                    shape != null && "circle".equals(shape.optString("type")) ? new CircleIndicatorShape(new CircleIndicatorShape.Spec(size(shape, "radius", 4))) : new RoundedIndicatorShape(parseShape(shape)),
                    new ValueExpression(IndicatorAnimation.valueOf(json.optString("animation", "scale").toUpperCase())), size(json, "space_between_centers", 16), null);
        }
        JSONObject titles = json.optJSONObject("tab_title_style");
        if (titles != null) {
            // font_weight is the fallback for both ends. For example,
            // {"font_weight":"bold","active_font_weight":"medium"} gives [BOLD, MEDIUM], with
            // index 0 inactive and 1 active. Names are upper-cased for valueOf, and an unknown
            // name throws IllegalArgumentException.
            String weight = titles.optString("font_weight", "regular").toUpperCase();
            props.tabWeights = new FontWeight[] {FontWeight.valueOf(titles.optString("inactive_font_weight", weight).toUpperCase()),
                    FontWeight.valueOf(titles.optString("active_font_weight", weight).toUpperCase())};
        }
        // Read for every div type, not only for the ones that react to gestures.
        props.doubletapActions = parseActions(env, json, "doubletap_actions");
        props.longtapActions = parseActions(env, json, "longtap_actions");
    }

    /** Where a separator goes: between items unless told otherwise; null without a separator. */
    private static ContainerDiv parseSeparator(JSONObject json) {
        // show_between defaults to true and both edges to false, so {"show_at_end":true} gives
        // start false, between true and end true.
        return json == null ? null : new ContainerDiv(json.optBoolean("show_at_start"), json.optBoolean("show_between", true), json.optBoolean("show_at_end"));
    }

    /** A rounded rectangle shape (sizes in dp, 8 by 8 with a radius of 4 by default). */
    private static RectShapeSpec parseShape(JSONObject json) {
        // A null json is read as an empty object, so every size takes its default and the colour
        // stays null.
        JSONObject shape = json != null ? json : new JSONObject();
        // background_color stays null unless present, so a shape without a colour can be told
        // apart from one with colour 0.
        return new RectShapeSpec(shape.has("background_color") ? color(shape, "background_color", 0) : null, size(shape, "item_width", 8), size(shape, "item_height", 8),
                size(shape, "corner_radius", 4), null);
    }

    private static RectShapeSpec.Size size(JSONObject json, String key, int dp) {
        // A missing size object, or one without value, takes dp. For example, {"value":12} gives
        // 12.0, and an absent object gives the default as a double.
        JSONObject size = json.optJSONObject(key);
        return new RectShapeSpec.Size(new ValueExpression(size != null ? size.optDouble("value", dp) : dp), null);
    }

    private static ValueExpression color(JSONObject json, String key, int fallback) {
        // Color.parseColor takes #RRGGBB, #AARRGGBB or a colour name, and throws
        // IllegalArgumentException for anything else; fallback is used only when the key is
        // missing.
        return new ValueExpression(json.has(key) ? Color.parseColor(json.optString(key)) : fallback);
    }

    private static Element parseType(TemplateMap env, JSONObject json) throws JSONException {
        // id is null when absent, but type is required and its absence throws JSONException.
        String id = json.optString("id", null);
        String type = json.getString("type");
        switch (type) {
            case "container": {
                // Any orientation other than overlap or horizontal, including a missing one,
                // becomes vertical.
                String orientation = json.optString("orientation", "vertical");
                ContainerOrientation value = "overlap".equals(orientation) ? ContainerOrientation.OVERLAP
                        : "horizontal".equals(orientation) ? ContainerOrientation.HORIZONTAL : ContainerOrientation.VERTICAL;
                // The orientation is captured as a constant function, so it ignores the resolver;
                // the wrap flags come from the width and height types.
                return new ChildrenElement(new ContainerProperties(id, null, null, null, parseItems(env, json), resolver -> value,
                        isWrap(json, "width"), isWrap(json, "height")));
            }
            case "state":
                return parseState(env, json);
            case "tabs": {
                // Every tab needs a title and a div, and a missing one throws JSONException.
                List tabs = new ArrayList();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    tabs.add(new GroupItem(item.getString("title"), parseElement(env, item.getJSONObject("div"))));
                }
                return new GroupElement(new ElementListProperties(id, null, null, null, tabs));
            }
            case "gallery":
                return new SwitchElement(new ElementListProperties(id, null, null, null, parseItems(env, json)));
            case "grid":
                return new RepeatElement(new ElementListProperties(id, null, null, null, parseItems(env, json)));
            case "pager":
                return new MaskElement(new ElementListProperties(id, null, null, null, parseItems(env, json)));
            case "custom": {
                // custom_type is required, while custom_props is kept as raw JSON, or null when
                // absent.
                CustomProperties custom = new CustomProperties(id, null, null, null, parseItems(env, json), json.getString("custom_type"));
                custom.customProps = json.optJSONObject("custom_props");
                return new FrameElement(custom);
            }
            // Leaf types start with bare properties, and the passes in parseElement fill in their
            // fields.
            case "text":
                return new TextElement(new ElementProperties(id, null, null, null));
            case "image":
            case "gif":
                return new ImageElement(new ElementProperties(id, null, null, null));
            case "separator":
                return new RuleElement(new ElementProperties(id, null, null, null));
            case "indicator":
                return new ShapeElement(new ElementProperties(id, null, null, null));
            case "select":
                return new ListElement(new ElementProperties(id, null, null, null));
            // Only video reads extra fields here, because its sources and event actions live on
            // the element rather than on the properties.
            case "video":
                return parseVideo(env, new VideoElement(new ElementProperties(id, null, null, null)), json);
            case "input":
                return new BlankElement(new ElementProperties(id, null, null, null));
            case "switch":
                return new TableElement(new ElementProperties(id, null, null, null));
            case "slider":
                return new LineElement(new ElementProperties(id, null, null, null));
            default:
                // Nothing on the way up catches this, so an unknown type anywhere in the tree
                // fails the whole card.
                throw new JSONException("Unknown div type " + type);
        }
    }

    /**
     * The template's fields (itself resolved) with json's fields over them; a template field
     * "$name": "key" sets name to json's value of key, when json has one. Plain json is returned
     * as it is.
     */
    private static JSONObject resolveTemplate(TemplateMap env, JSONObject json) throws JSONException {
        // A div whose type names no template is returned unchanged, which is where the recursion
        // stops.
        JSONObject template = env.templates.get(json.optString("type"));
        if (template == null) {
            return json;
        }
        // The template is resolved first, so a template built on another template is flattened
        // from the innermost one outwards.
        JSONObject base = resolveTemplate(env, template);
        JSONObject merged = new JSONObject();
        for (Iterator<String> keys = base.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A $ key maps a field to a key of the div. With template {"$text":"title"} and div
            // {"title":"Hi"}, text becomes "Hi"; if the div has no title, text is left out.
            if (key.startsWith("$")) {
                Object value = json.opt(base.getString(key));
                if (value != null) {
                    merged.put(key.substring(1), value);
                }
            } else if (!merged.has(key)) {
                merged.put(key, base.get(key));
            }
        }
        // The div's own fields then override everything except type, so the merged json keeps the
        // built-in type from the resolved template and parseType does not see the template's name.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!"type".equals(key)) {
                merged.put(key, json.get(key));
            }
        }
        return merged;
    }

    /**
     * A video div's fields: the urls of video_sources, muted / repeatable / autostart (false when
     * absent), the base64 preview and the action lists of its player events (preparing_actions,
     * resume_actions when it is ready, fatal_actions, buffering_actions, end_actions).
     */
    private static VideoElement parseVideo(TemplateMap env, VideoElement video, JSONObject json) throws JSONException {
        // video_sources is required, and every entry needs a url or JSONException is thrown; the
        // order of the sources is kept.
        JSONArray sources = json.getJSONArray("video_sources");
        video.sources = new ArrayList();
        for (int i = 0; i < sources.length(); i++) {
            video.sources.add(Uri.parse(sources.getJSONObject(i).getString("url")));
        }
        video.config = new PlayerConfig(json.optBoolean("muted"), json.optBoolean("repeatable"), json.optBoolean("autostart"));
        // A missing preview passes an empty string to previewOf.
        video.preview = TreeBuilder.previewOf(json.optString("preview", ""));
        // The argument order fixes which event each list belongs to.
        video.trackInfo = new TrackInfo(parseActions(env, json, "preparing_actions"), parseActions(env, json, "resume_actions"),
                parseActions(env, json, "fatal_actions"), parseActions(env, json, "buffering_actions"), parseActions(env, json, "end_actions"));
        return video;
    }

    /** The actions under key, read with the action model (DivDownloadAction); null when absent. */
    static List parseActions(TemplateMap env, JSONObject json, String key) {
        // Tap, gesture, visibility and video event actions all go through this one reader and
        // creator, so they share a single format.
        return JsonFieldReader.readOptionalList(json, key, DivDownloadAction.CREATOR, env.getTemplateKeys(), env);
    }

    private static List parseItems(TemplateMap env, JSONObject json) throws JSONException {
        // Always returns a list, empty when items is absent, so children are never null.
        List items = new ArrayList();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(parseElement(env, array.getJSONObject(i)));
        }
        return items;
    }

    /**
     * Converter for int fields. Any JSON number is cut down by intValue, so 12.7 becomes 12, and a
     * value that is not a number throws ClassCastException.
     */
    private static final Function1 TO_INT = value -> ((Number) value).intValue();

    /** The style fields of a div (see ElementProperties); a malformed colour throws IllegalArgumentException. */
    private static void parseStyle(JSONObject json, ElementProperties props) throws JSONException {
        // text and font_size are null when absent, since their fallback is null.
        props.text = expression(json, "text", String::valueOf, null);
        props.fontSize = expression(json, "font_size", TO_INT, null);
        props.width = parseSize(json.optJSONObject("width"));
        props.height = parseSize(json.optJSONObject("height"));
        JSONObject paddings = json.optJSONObject("paddings");
        if (paddings != null) {
            // The order is left, top, right, bottom. A missing side is 0, but with no paddings
            // object the array stays null.
            props.paddings = new Expression[] {expression(paddings, "left", TO_INT, 0), expression(paddings, "top", TO_INT, 0),
                    expression(paddings, "right", TO_INT, 0), expression(paddings, "bottom", TO_INT, 0)};
        }
        JSONArray backgrounds = json.optJSONArray("background");
        // Only solid backgrounds are read, and each one overwrites the last, so the final solid
        // entry wins; other types are skipped.
        for (int i = 0; backgrounds != null && i < backgrounds.length(); i++) {
            JSONObject background = backgrounds.getJSONObject(i);
            if ("solid".equals(background.optString("type"))) {
                props.background = expression(background, "color", value -> Color.parseColor((String) value), null);
            }
        }
        // A missing visibility falls back to "visible", and any value other than gone or invisible
        // also maps to View.VISIBLE.
        props.visibility = expression(json, "visibility", visibility -> "gone".equals(visibility) ? View.GONE
                : "invisible".equals(visibility) ? View.INVISIBLE : View.VISIBLE, "visible");
        // The fallback 1.0 also goes through the converter and becomes 1.0f.
        props.alpha = expression(json, "alpha", value -> ((Number) value).floatValue(), 1.0);
        JSONObject accessibility = json.optJSONObject("accessibility");
        if (accessibility != null) {
            AccessibilityType type = AccessibilityData.DEFAULT_TYPE;
            // The last type whose value matches wins, and no match keeps the default type.
            for (AccessibilityType value : AccessibilityType.values()) {
                if (value.value.equals(accessibility.optString("type"))) {
                    type = value;
                }
            }
            props.accessibility = new AccessibilityData(expression(accessibility, "description", String::valueOf, null), null,
                    AccessibilityData.DEFAULT_MODE, AccessibilityData.DEFAULT_MUTE, null, type);
        }
        props.imageUrl = expression(json, "image_url", String::valueOf, null);
    }

    /**
     * A field as an Expression: an "@{...}" string is kept to be evaluated, its value converted
     * then; any other value (fallback when the field is absent) is converted now. Null when there
     * is neither.
     */
    private static Expression expression(JSONObject json, String key, Function1 converter, Object fallback) {
        // For example, "@{count}" is kept as an expression string under key, while 5 with TO_INT
        // becomes the constant 5 at once.
        Object raw = json.opt(key);
        if (ExpressionFactory.isExpressionValue(raw)) {
            return new Expression(key, (String) raw, converter, Validators.ALWAYS_VALID, null, null);
        }
        // The fallback is converted just like a real value, so it must be of a type the converter
        // accepts.
        raw = raw != null ? raw : fallback;
        return raw == null ? null : ExpressionFactory.constant(converter.invoke(raw));
    }

    /** fixed: its value in dp; match_parent and wrap_content: the LayoutParams constants. */
    private static Integer parseSize(JSONObject size) throws JSONException {
        if (size == null) {
            return null;
        }
        // For example, {"type":"fixed","value":48} gives 48. Any type other than fixed or
        // wrap_content, including match_parent, yields MATCH_PARENT, and fixed without an int
        // value throws.
        String type = size.getString("type");
        return "fixed".equals(type) ? size.getInt("value") : "wrap_content".equals(type) ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * The div's tap actions ("action" first, then "actions", read by DivDownloadAction.CREATOR),
     * its visibility actions and an input's fields: hint_text, text_variable, a currency mask's
     * locale, text_alignment_horizontal and the regex validators with their label and variable.
     */
    private static void parseInteraction(TemplateMap env, JSONObject json, ElementProperties props) throws JSONException {
        // The single action goes in front of actions. If only action exists, a new list holds it
        // alone, and with neither the field stays null.
        List actions = parseActions(env, json, "actions");
        Object action = JsonFieldReader.readOptionalObject(json, "action", DivDownloadAction.CREATOR, env.getTemplateKeys(), env);
        if (action != null) {
            actions = actions == null ? new ArrayList() : actions;
            actions.add(0, action);
        }
        props.actions = actions;
        JSONArray visibility = json.optJSONArray("visibility_actions");
        for (int i = 0; visibility != null && i < visibility.length(); i++) {
            // The list is created lazily, so a div with an absent or empty visibility_actions
            // keeps null.
            props.visibilityActions = props.visibilityActions == null ? new ArrayList() : props.visibilityActions;
            props.visibilityActions.add(new VisibilityAction(visibility.getJSONObject(i)));
        }
        props.hint = json.optString("hint_text", null);
        props.textVariable = json.optString("text_variable", null);
        JSONObject mask = json.optJSONObject("mask");
        // Only currency masks read a locale; other mask types leave maskLocale unset.
        if (mask != null && "currency".equals(mask.optString("type"))) {
            props.maskLocale = Locale.forLanguageTag(mask.optString("locale"));
        }
        // The same last-match loop as for accessibility, and no match leaves the alignment unset.
        for (HorizontalAlignment value : HorizontalAlignment.values()) {
            if (value.value.equals(json.optString("text_alignment_horizontal"))) {
                props.alignment = value;
            }
        }
        JSONArray validators = json.optJSONArray("validators");
        for (int i = 0; validators != null && i < validators.length(); i++) {
            JSONObject validator = validators.getJSONObject(i);
            // Only regex validators are kept. pattern, label_id and variable are all required, and
            // an invalid pattern throws when the Regex is built.
            if ("regex".equals(validator.optString("type"))) {
                props.labels = props.labels == null ? new ArrayList() : props.labels;
                props.labels.add(new LabelBinding(new Regex(validator.getString("pattern")), validator.getString("label_id"), validator.getString("variable")));
            }
        }
    }

    /**
     * True only for a size object of type wrap_content; a missing or fixed size gives false.
     */
    private static boolean isWrap(JSONObject json, String size) {
        JSONObject value = json.optJSONObject(size);
        return value != null && "wrap_content".equals(value.optString("type"));
    }
}
