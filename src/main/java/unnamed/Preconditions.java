package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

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


    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The data of a card: its log_id and the div of its first state, parsed with the templates
     * of env.
     */
    public static DivData parseDiv(TemplateMap env, JSONObject card) throws JSONException {
        JSONObject state = card.getJSONArray("states").getJSONObject(0);
        return new DivData(card.getString("log_id"), parseElement(env, state.getJSONObject("div")));
    }

    /** A div whose type names a template takes the template's fields under its own. */
    private static Element parseElement(TemplateMap env, JSONObject json) throws JSONException {
        json = resolveTemplate(env, json);
        Element element = parseType(env, json);
        parseStyle(json, element.getProperties());
        parseInteraction(env, json, element.getProperties());
        return element;
    }

    private static Element parseType(TemplateMap env, JSONObject json) throws JSONException {
        String id = json.optString("id", null);
        String type = json.getString("type");
        switch (type) {
            case "container": {
                String orientation = json.optString("orientation", "vertical");
                ContainerOrientation value = "overlap".equals(orientation) ? ContainerOrientation.OVERLAP
                        : "horizontal".equals(orientation) ? ContainerOrientation.HORIZONTAL : ContainerOrientation.VERTICAL;
                return new ChildrenElement(new ContainerProperties(id, null, null, null, parseItems(env, json), resolver -> value,
                        isWrap(json, "width"), isWrap(json, "height")));
            }
            case "state": {
                List states = new ArrayList();
                JSONArray array = json.getJSONArray("states");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    JSONObject div = item.optJSONObject("div");
                    states.add(new ContainerItem(item.getString("state_id"), div == null ? null : parseElement(env, div)));
                }
                return new ContainerElement(new ContainerData(json.optString("div_id", null), id, null, null, null, states));
            }
            case "tabs": {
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
                CustomProperties custom = new CustomProperties(id, null, null, null, parseItems(env, json), json.getString("custom_type"));
                custom.customProps = json.optJSONObject("custom_props");
                return new FrameElement(custom);
            }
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
            case "video":
                return new VideoElement(new ElementProperties(id, null, null, null));
            case "input":
                return new BlankElement(new ElementProperties(id, null, null, null));
            case "switch":
                return new TableElement(new ElementProperties(id, null, null, null));
            case "slider":
                return new LineElement(new ElementProperties(id, null, null, null));
            default:
                throw new JSONException("Unknown div type " + type);
        }
    }

    /**
     * The template's fields (itself resolved) with json's fields over them; a template field
     * "$name": "key" sets name to json's value of key, when json has one. Plain json is returned
     * as it is.
     */
    private static JSONObject resolveTemplate(TemplateMap env, JSONObject json) throws JSONException {
        JSONObject template = env.templates.get(json.optString("type"));
        if (template == null) {
            return json;
        }
        JSONObject base = resolveTemplate(env, template);
        JSONObject merged = new JSONObject();
        for (Iterator<String> keys = base.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.startsWith("$")) {
                Object value = json.opt(base.getString(key));
                if (value != null) {
                    merged.put(key.substring(1), value);
                }
            } else if (!merged.has(key)) {
                merged.put(key, base.get(key));
            }
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!"type".equals(key)) {
                merged.put(key, json.get(key));
            }
        }
        return merged;
    }

    private static List parseItems(TemplateMap env, JSONObject json) throws JSONException {
        List items = new ArrayList();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(parseElement(env, array.getJSONObject(i)));
        }
        return items;
    }

    /** The style fields of a div (see ElementProperties); a malformed colour throws IllegalArgumentException. */
    private static void parseStyle(JSONObject json, ElementProperties props) throws JSONException {
        props.text = json.optString("text", null);
        props.fontSize = json.has("font_size") ? json.getInt("font_size") : null;
        props.width = parseSize(json.optJSONObject("width"));
        props.height = parseSize(json.optJSONObject("height"));
        JSONObject paddings = json.optJSONObject("paddings");
        if (paddings != null) {
            props.paddings = new int[] {paddings.optInt("left"), paddings.optInt("top"), paddings.optInt("right"), paddings.optInt("bottom")};
        }
        JSONArray backgrounds = json.optJSONArray("background");
        for (int i = 0; backgrounds != null && i < backgrounds.length(); i++) {
            JSONObject background = backgrounds.getJSONObject(i);
            if ("solid".equals(background.optString("type"))) {
                props.background = Color.parseColor(background.getString("color"));
            }
        }
        String visibility = json.optString("visibility", "visible");
        props.visibility = "gone".equals(visibility) ? View.GONE : "invisible".equals(visibility) ? View.INVISIBLE : View.VISIBLE;
        props.alpha = (float) json.optDouble("alpha", 1.0);
        JSONObject accessibility = json.optJSONObject("accessibility");
        if (accessibility != null) {
            String description = accessibility.optString("description", null);
            AccessibilityType type = AccessibilityData.DEFAULT_TYPE;
            for (AccessibilityType value : AccessibilityType.values()) {
                if (value.value.equals(accessibility.optString("type"))) {
                    type = value;
                }
            }
            props.accessibility = new AccessibilityData(description == null ? null : ExpressionFactory.constant(description), null,
                    AccessibilityData.DEFAULT_MODE, AccessibilityData.DEFAULT_MUTE, null, type);
        }
        props.imageUrl = json.optString("image_url", null);
    }

    /** fixed: its value in dp; match_parent and wrap_content: the LayoutParams constants. */
    private static Integer parseSize(JSONObject size) throws JSONException {
        if (size == null) {
            return null;
        }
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
        List actions = JsonFieldReader.readOptionalList(json, "actions", DivDownloadAction.CREATOR, env.getTemplateKeys(), env);
        Object action = JsonFieldReader.readOptionalObject(json, "action", DivDownloadAction.CREATOR, env.getTemplateKeys(), env);
        if (action != null) {
            actions = actions == null ? new ArrayList() : actions;
            actions.add(0, action);
        }
        props.actions = actions;
        JSONArray visibility = json.optJSONArray("visibility_actions");
        for (int i = 0; visibility != null && i < visibility.length(); i++) {
            props.visibilityActions = props.visibilityActions == null ? new ArrayList() : props.visibilityActions;
            props.visibilityActions.add(new VisibilityAction(visibility.getJSONObject(i)));
        }
        props.hint = json.optString("hint_text", null);
        props.textVariable = json.optString("text_variable", null);
        JSONObject mask = json.optJSONObject("mask");
        if (mask != null && "currency".equals(mask.optString("type"))) {
            props.maskLocale = Locale.forLanguageTag(mask.optString("locale"));
        }
        for (HorizontalAlignment value : HorizontalAlignment.values()) {
            if (value.value.equals(json.optString("text_alignment_horizontal"))) {
                props.alignment = value;
            }
        }
        JSONArray validators = json.optJSONArray("validators");
        for (int i = 0; validators != null && i < validators.length(); i++) {
            JSONObject validator = validators.getJSONObject(i);
            if ("regex".equals(validator.optString("type"))) {
                props.labels = props.labels == null ? new ArrayList() : props.labels;
                props.labels.add(new LabelBinding(new Regex(validator.getString("pattern")), validator.getString("label_id"), validator.getString("variable")));
            }
        }
    }

    private static boolean isWrap(JSONObject json, String size) {
        JSONObject value = json.optJSONObject(size);
        return value != null && "wrap_content".equals(value.optString("type"));
    }
}
