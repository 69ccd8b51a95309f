/*
 * Holds every field of a state div as parsed, all public and final, and writes them back to JSON.
 * toJson passes each field to put, which skips nulls and turns lists into arrays. put hands single
 * values to toJsonValue, which unwraps expressions and converts enums and nested models. Nothing
 * changes after construction, but the lists are kept as passed in, not copied, so changes made to
 * them elsewhere show through.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A state div: the div of its current state among states (default_state_id first), with the
 * common div fields. Built by DivStateTemplate.resolve, whose defaults fill the absent fields.
 */
public final class StateDiv implements JsonSerializable {
    /** Read when the class loads, as other div models have one. */
    public static final Object COMPANION = new Object();

    public final AccessibilityData accessibility;
    /**
     * The alignments, alpha, spans, reuse id, default state id, animation selector and visibility
     * are Expressions, so toJson writes their raw, unevaluated values.
     */
    public final Expression alignmentHorizontal;
    public final Expression alignmentVertical;
    public final Expression alpha;
    public final List animators;
    public final List background;
    public final Border border;
    public final Expression columnSpan;
    /**
     * Written under default_state_id as its raw expression value.
     */
    public final Expression defaultStateId;
    public final List disappearActions;
    /**
     * divId and id are separate Strings, written under div_id and id.
     */
    public final String divId;
    public final List extensions;
    public final Focus focus;
    public final List functions;
    /**
     * height and width are Size models. toJson writes them through their own toJson when they
     * implement JsonSerializable.
     */
    public final Size height;
    public final String id;
    public final LayoutProvider layoutProvider;
    public final EdgeInsets margins;
    public final EdgeInsets paddings;
    public final Expression reuseId;
    public final Expression rowSpan;
    public final List selectedActions;
    /**
     * Written as a plain string under state_id_variable.
     */
    public final String stateIdVariable;
    /**
     * The states list becomes a JSON array with each item converted by toJsonValue; an empty list
     * still writes [].
     */
    public final List states;
    public final List tooltips;
    public final Transform transform;
    public final Expression transitionAnimationSelector;
    public final ChangeTransition transitionChange;
    public final AppearanceTransition transitionIn;
    public final AppearanceTransition transitionOut;
    public final List transitionTriggers;
    public final List variableTriggers;
    public final List variables;
    public final Expression visibility;
    /**
     * visibilityAction holds one value and visibilityActions a list; each is written under its own
     * key.
     */
    public final VisibilityAction visibilityAction;
    public final List visibilityActions;
    public final Size width;

    /**
     * Stores each argument as given; nothing is validated or defaulted here.
     */
    public StateDiv(AccessibilityData accessibility, Expression alignmentHorizontal, Expression alignmentVertical, Expression alpha, List animators, List background, Border border, Expression columnSpan, Expression defaultStateId, List disappearActions, String divId, List extensions, Focus focus, List functions, Size height, String id, LayoutProvider layoutProvider, EdgeInsets margins, EdgeInsets paddings, Expression reuseId, Expression rowSpan, List selectedActions, String stateIdVariable, List states, List tooltips, Transform transform, Expression transitionAnimationSelector, ChangeTransition transitionChange, AppearanceTransition transitionIn, AppearanceTransition transitionOut, List transitionTriggers, List variableTriggers, List variables, Expression visibility, VisibilityAction visibilityAction, List visibilityActions, Size width) {
        this.accessibility = accessibility;
        this.alignmentHorizontal = alignmentHorizontal;
        this.alignmentVertical = alignmentVertical;
        this.alpha = alpha;
        this.animators = animators;
        this.background = background;
        this.border = border;
        this.columnSpan = columnSpan;
        this.defaultStateId = defaultStateId;
        this.disappearActions = disappearActions;
        this.divId = divId;
        this.extensions = extensions;
        this.focus = focus;
        this.functions = functions;
        this.height = height;
        this.id = id;
        this.layoutProvider = layoutProvider;
        this.margins = margins;
        this.paddings = paddings;
        this.reuseId = reuseId;
        this.rowSpan = rowSpan;
        this.selectedActions = selectedActions;
        this.stateIdVariable = stateIdVariable;
        this.states = states;
        this.tooltips = tooltips;
        this.transform = transform;
        this.transitionAnimationSelector = transitionAnimationSelector;
        this.transitionChange = transitionChange;
        this.transitionIn = transitionIn;
        this.transitionOut = transitionOut;
        this.transitionTriggers = transitionTriggers;
        this.variableTriggers = variableTriggers;
        this.variables = variables;
        this.visibility = visibility;
        this.visibilityAction = visibilityAction;
        this.visibilityActions = visibilityActions;
        this.width = width;
    }

    /** The div as JSON with "type": "state"; absent fields are left out. */
    @Override
    public JSONObject toJson() throws JSONException {
        // Writes one snake_case key per field.
        JSONObject json = new JSONObject();
        // Model fields such as accessibility, border and focus go through toJsonValue, so a model
        // that is not JsonSerializable is handed to JSONObject as it is.
        put(json, "accessibility", accessibility);
        put(json, "alignment_horizontal", alignmentHorizontal);
        put(json, "alignment_vertical", alignmentVertical);
        put(json, "alpha", alpha);
        put(json, "animators", animators);
        put(json, "background", background);
        put(json, "border", border);
        put(json, "column_span", columnSpan);
        put(json, "default_state_id", defaultStateId);
        put(json, "disappear_actions", disappearActions);
        put(json, "div_id", divId);
        put(json, "extensions", extensions);
        put(json, "focus", focus);
        put(json, "functions", functions);
        put(json, "height", height);
        put(json, "id", id);
        put(json, "layout_provider", layoutProvider);
        put(json, "margins", margins);
        put(json, "paddings", paddings);
        put(json, "reuse_id", reuseId);
        put(json, "row_span", rowSpan);
        put(json, "selected_actions", selectedActions);
        put(json, "state_id_variable", stateIdVariable);
        put(json, "states", states);
        put(json, "tooltips", tooltips);
        put(json, "transform", transform);
        put(json, "transition_animation_selector", transitionAnimationSelector);
        put(json, "transition_change", transitionChange);
        put(json, "transition_in", transitionIn);
        put(json, "transition_out", transitionOut);
        put(json, "transition_triggers", transitionTriggers);
        put(json, "variable_triggers", variableTriggers);
        put(json, "variables", variables);
        put(json, "visibility", visibility);
        put(json, "visibility_action", visibilityAction);
        put(json, "visibility_actions", visibilityActions);
        put(json, "width", width);
        // type is added after all the fields, so it is present even when every field is null.
        json.put("type", "state");
        return json;
    }

    /** A field as JSON: an expression as its raw value, an enum as its string, a model as its JSON. */
    private static void put(JSONObject json, String key, Object value) throws JSONException {
        // A null list fails this test and the null check below, so it is skipped, while an empty
        // list still gives an empty array.
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List) value) {
                // Each item is converted on its own, so a list of enums becomes a list of strings.
                array.put(toJsonValue(item));
            }
            json.put(key, array);
        } else if (value != null) {
            json.put(key, toJsonValue(value));
        }
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof Expression) {
            // The raw value then goes through the enum and model checks too, so an expression that
            // holds an enum still ends up as its string.
            value = ((Expression) value).getRawValue();
        }
        if (value instanceof Enum) {
            // Builds a new EnumChecks in mode 2, the mode of the *_TO_STRING converters, for each
            // enum value.
            return new EnumChecks(2, value.getClass()).invoke(value);
        }
        // Anything else, such as strings, numbers and booleans, is written as it is.
        return value instanceof JsonSerializable ? ((JsonSerializable) value).toJson() : value;
    }
}
