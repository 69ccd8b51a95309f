/*
 * Holds a parsed state-div template. The constructor reads 37 JSON keys into TemplateField values
 * and passes the matching field of an optional parent template to each read. resolve turns those
 * fields into a StateDiv against the parsed cards and a JSON object, filling five defaults. toJson
 * writes the template fields back under the same keys plus a "state" type tag. All validators,
 * readers, type helpers and defaults are static fields assigned in the static block at the end of
 * the class. Class initialisation runs that block before any constructor or method.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivStateTemplate implements JsonSerializable, JsonTemplate {
    /**
     * Numeric validators: ALPHA, COLUMN_SPAN and ROW_SPAN guard their expression fields while the
     * constructor parses.
     */
    public static final NumberValidator ALPHA_VALIDATOR;
    public static final NumberValidator DEFAULT_STATE_ID_VALIDATOR;
    public static final NumberValidator COLUMN_SPAN_VALIDATOR;
    public static final NumberValidator REUSE_ID_VALIDATOR;
    public static final NumberValidator ROW_SPAN_VALIDATOR;
    public static final NumberValidator ITEM_VALIDATOR;
    /**
     * The list validators come in two stages. The TEMPLATE variants check lists while the
     * constructor parses templates, and the others check the resolved lists in resolve.
     */
    public static final ListValidator STATES_VALIDATOR;
    public static final ListValidator STATES_TEMPLATE_VALIDATOR;
    public static final ListValidator TRANSITION_TRIGGERS_VALIDATOR;
    public static final ListValidator TRANSITION_TRIGGERS_TEMPLATE_VALIDATOR;
    /**
     * Defaults substituted in resolve when alpha, height, transition_animation_selector,
     * visibility or width resolves to null. No other field gets one, and toJson never writes them.
     */
    public static final Expression DEFAULT_ALPHA;
    public static final WrapContentSize DEFAULT_HEIGHT;
    public static final Expression DEFAULT_TRANSITION_ANIMATION_SELECTOR;
    public static final Expression DEFAULT_VISIBILITY;
    public static final MatchParentSize DEFAULT_WIDTH;
    /**
     * Per-key readers handed to CacheValue in resolve. The first two come from SharedReaders,
     * hence their different declared type, and the rest come from StateReaders or
     * StateExtraReaders.
     */
    public static final SharedReaders ACCESSIBILITY_READER;
    public static final SharedReaders ALIGNMENT_HORIZONTAL_READER;
    public static final StateReaders ALIGNMENT_VERTICAL_READER;
    public static final StateReaders ALPHA_READER;
    public static final StateReaders ANIMATORS_READER;
    public static final StateReaders BACKGROUND_READER;
    public static final StateReaders BORDER_READER;
    public static final StateReaders COLUMN_SPAN_READER;
    public static final StateReaders DEFAULT_STATE_ID_READER;
    public static final StateReaders DISAPPEAR_ACTIONS_READER;
    public static final StateReaders DIV_ID_READER;
    public static final StateReaders EXTENSIONS_READER;
    public static final StateReaders FOCUS_READER;
    public static final StateReaders FUNCTIONS_READER;
    public static final StateReaders HEIGHT_READER;
    public static final StateReaders ID_READER;
    public static final StateReaders LAYOUT_PROVIDER_READER;
    public static final StateReaders MARGINS_READER;
    public static final StateReaders PADDINGS_READER;
    public static final StateReaders REUSE_ID_READER;
    public static final StateReaders ROW_SPAN_READER;
    public static final StateReaders SELECTED_ACTIONS_READER;
    public static final StateReaders STATE_ID_VARIABLE_READER;
    public static final StateReaders STATES_READER;
    public static final StateReaders TOOLTIPS_READER;
    public static final StateReaders TRANSFORM_READER;
    public static final StateReaders TRANSITION_ANIMATION_SELECTOR_READER;
    public static final StateReaders TRANSITION_CHANGE_READER;
    public static final StateReaders TRANSITION_IN_READER;
    public static final StateReaders TRANSITION_OUT_READER;
    public static final StateReaders TRANSITION_TRIGGERS_READER;
    public static final StateExtraReaders VARIABLE_TRIGGERS_READER;
    public static final StateReaders VARIABLES_READER;
    public static final StateExtraReaders VISIBILITY_READER;
    public static final StateExtraReaders VISIBILITY_ACTION_READER;
    public static final StateExtraReaders VISIBILITY_ACTIONS_READER;
    public static final StateExtraReaders WIDTH_READER;
    /**
     * Type helpers for the four enum-valued expression keys, each seeded with the first constant
     * of its enum and paired with a check from StateEnumConverters.
     */
    public static final TypedHolder TYPE_HELPER_ALIGNMENT_HORIZONTAL;
    public static final TypedHolder TYPE_HELPER_ALIGNMENT_VERTICAL;
    public static final TypedHolder TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR;
    public static final TypedHolder TYPE_HELPER_VISIBILITY;
    /**
     * One TemplateField per JSON key, declared in alphabetical key order; the constructor, resolve
     * and toJson all walk them in that same order, which makes a missing key easy to spot.
     */
    public final TemplateField accessibility;
    public final TemplateField alignmentHorizontal;
    public final TemplateField alignmentVertical;
    public final TemplateField alpha;
    public final TemplateField animators;
    public final TemplateField background;
    public final TemplateField border;
    public final TemplateField columnSpan;
    public final TemplateField defaultStateId;
    public final TemplateField disappearActions;
    public final TemplateField divId;
    public final TemplateField extensions;
    public final TemplateField focus;
    public final TemplateField functions;
    public final TemplateField height;
    public final TemplateField id;
    public final TemplateField layoutProvider;
    public final TemplateField margins;
    public final TemplateField paddings;
    public final TemplateField reuseId;
    public final TemplateField rowSpan;
    public final TemplateField selectedActions;
    public final TemplateField stateIdVariable;
    public final TemplateField states;
    public final TemplateField tooltips;
    public final TemplateField transform;
    public final TemplateField transitionAnimationSelector;
    public final TemplateField transitionChange;
    public final TemplateField transitionIn;
    public final TemplateField transitionOut;
    public final TemplateField transitionTriggers;
    public final TemplateField variableTriggers;
    public final TemplateField variables;
    public final TemplateField visibility;
    public final TemplateField visibilityAction;
    public final TemplateField visibilityActions;
    public final TemplateField width;

    /**
     * For every key, the parent's matching field (or null when parent is null) is passed to
     * FieldParser together with the overridable flag; with a null parent every fallback is null.
     */
    public DivStateTemplate(ParsedCards cards, DivStateTemplate parent, boolean overridable, JSONObject json) {
        // The keys object is fetched once and shared by every read below.
        TemplateKeys keys = cards.getTemplateKeys();
        this.accessibility = FieldParser.readTemplate(json, "accessibility", overridable, parent != null ? parent.accessibility : null, AccessibilityTemplates.CREATOR, keys, cards);
        // Enum-valued keys are parsed from their JSON strings, accept any value through ANY_VALUE
        // and carry the type helper built for their enum in the static block.
        this.alignmentHorizontal = FieldParser.readExpression(json, "alignment_horizontal", overridable, parent != null ? parent.alignmentHorizontal : null, AlignmentParsers.HORIZONTAL_FROM_STRING, Validators.ANY_VALUE, keys, TYPE_HELPER_ALIGNMENT_HORIZONTAL);
        this.alignmentVertical = FieldParser.readExpression(json, "alignment_vertical", overridable, parent != null ? parent.alignmentVertical : null, AlignmentParsers.VERTICAL_FROM_STRING, Validators.ANY_VALUE, keys, TYPE_HELPER_ALIGNMENT_VERTICAL);
        // alpha is read as a double and checked by ALPHA_VALIDATOR. An absent alpha becomes 1.0
        // only later, in resolve, not here.
        this.alpha = FieldParser.readExpression(json, "alpha", overridable, parent != null ? parent.alpha : null, ConvertFunction.TO_DOUBLE, ALPHA_VALIDATOR, keys, TypeHelpers.DOUBLE);
        // List-valued keys use readTemplateList with a per-item template creator and cards for
        // nested parsing.
        this.animators = FieldParser.readTemplateList(json, "animators", overridable, parent != null ? parent.animators : null, AnimationTemplates.ANIMATOR, keys, cards);
        this.background = FieldParser.readTemplateList(json, "background", overridable, parent != null ? parent.background : null, AnimationTemplates.BACKGROUND, keys, cards);
        this.border = FieldParser.readTemplate(json, "border", overridable, parent != null ? parent.border : null, BorderTemplates.CREATOR, keys, cards);
        // column_span and row_span are read as long values and each is checked by its own
        // validator.
        this.columnSpan = FieldParser.readExpression(json, "column_span", overridable, parent != null ? parent.columnSpan : null, ConvertFunction.TO_LONG, COLUMN_SPAN_VALIDATOR, keys, TypeHelpers.INTEGER);
        // default_state_id and reuse_id are read as string expressions, with no validator argument
        // at all.
        this.defaultStateId = FieldParser.readStringExpression(json, "default_state_id", overridable, parent != null ? parent.defaultStateId : null, keys);
        this.disappearActions = FieldParser.readTemplateList(json, "disappear_actions", overridable, parent != null ? parent.disappearActions : null, DisappearActionTemplates.CREATOR, keys, cards);
        // div_id, id and state_id_variable are plain values rather than expressions, checked by
        // ANY_STRING; resolve casts them straight to String.
        this.divId = FieldParser.readValue(json, "div_id", overridable, parent != null ? parent.divId : null, Validators.ANY_STRING, keys);
        this.extensions = FieldParser.readTemplateList(json, "extensions", overridable, parent != null ? parent.extensions : null, MiscTemplates.EXTENSION, keys, cards);
        this.focus = FieldParser.readTemplate(json, "focus", overridable, parent != null ? parent.focus : null, BehaviorTemplates.FOCUS, keys, cards);
        this.functions = FieldParser.readTemplateList(json, "functions", overridable, parent != null ? parent.functions : null, BehaviorTemplates.FUNCTION, keys, cards);
        // height and width share the SIZE creator; which default fills a missing one is decided in
        // resolve, where the two differ.
        this.height = FieldParser.readTemplate(json, "height", overridable, parent != null ? parent.height : null, TemplateCreators.SIZE, keys, cards);
        this.id = FieldParser.readValue(json, "id", overridable, parent != null ? parent.id : null, Validators.ANY_STRING, keys);
        this.layoutProvider = FieldParser.readTemplate(json, "layout_provider", overridable, parent != null ? parent.layoutProvider : null, BehaviorTemplates.LAYOUT_PROVIDER, keys, cards);
        // margins and paddings share one creator, so only the key name tells them apart.
        this.margins = FieldParser.readTemplate(json, "margins", overridable, parent != null ? parent.margins : null, InsetsTemplates.CREATOR, keys, cards);
        this.paddings = FieldParser.readTemplate(json, "paddings", overridable, parent != null ? parent.paddings : null, InsetsTemplates.CREATOR, keys, cards);
        this.reuseId = FieldParser.readStringExpression(json, "reuse_id", overridable, parent != null ? parent.reuseId : null, keys);
        this.rowSpan = FieldParser.readExpression(json, "row_span", overridable, parent != null ? parent.rowSpan : null, ConvertFunction.TO_LONG, ROW_SPAN_VALIDATOR, keys, TypeHelpers.INTEGER);
        this.selectedActions = FieldParser.readTemplateList(json, "selected_actions", overridable, parent != null ? parent.selectedActions : null, ActionTemplates.CREATOR, keys, cards);
        this.stateIdVariable = FieldParser.readValue(json, "state_id_variable", overridable, parent != null ? parent.stateIdVariable : null, Validators.ANY_STRING, keys);
        // states is the only list validated here: STATES_TEMPLATE_VALIDATOR checks the template
        // list now, while STATES_VALIDATOR checks the resolved list later.
        this.states = FieldParser.readValidatedTemplateList(json, "states", overridable, parent != null ? parent.states : null, TemplateCreators.STATE_ITEM, STATES_TEMPLATE_VALIDATOR, keys, cards);
        this.tooltips = FieldParser.readTemplateList(json, "tooltips", overridable, parent != null ? parent.tooltips : null, TooltipTemplates.CREATOR, keys, cards);
        this.transform = FieldParser.readTemplate(json, "transform", overridable, parent != null ? parent.transform : null, TransformTemplates.CREATOR, keys, cards);
        this.transitionAnimationSelector = FieldParser.readExpression(json, "transition_animation_selector", overridable, parent != null ? parent.transitionAnimationSelector : null, StateEnumParsers.TRANSITION_SELECTOR_FROM_STRING, Validators.ANY_VALUE, keys, TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR);
        this.transitionChange = FieldParser.readTemplate(json, "transition_change", overridable, parent != null ? parent.transitionChange : null, MiscTemplates.CHANGE_TRANSITION, keys, cards);
        // transition_in and transition_out share the appearance-transition creator, so again only
        // the key distinguishes them.
        this.transitionIn = FieldParser.readTemplate(json, "transition_in", overridable, parent != null ? parent.transitionIn : null, AnimationTemplates.APPEARANCE_TRANSITION, keys, cards);
        this.transitionOut = FieldParser.readTemplate(json, "transition_out", overridable, parent != null ? parent.transitionOut : null, AnimationTemplates.APPEARANCE_TRANSITION, keys, cards);
        // Transition triggers have a dedicated reader that takes no key name and uses the
        // template-stage validator.
        this.transitionTriggers = FieldParser.readTransitionTriggers(json, overridable, parent != null ? parent.transitionTriggers : null, TRANSITION_TRIGGERS_TEMPLATE_VALIDATOR, keys);
        this.variableTriggers = FieldParser.readTemplateList(json, "variable_triggers", overridable, parent != null ? parent.variableTriggers : null, TriggerTemplates.CREATOR, keys, cards);
        this.variables = FieldParser.readTemplateList(json, "variables", overridable, parent != null ? parent.variables : null, VariableTemplates.CREATOR, keys, cards);
        this.visibility = FieldParser.readExpression(json, "visibility", overridable, parent != null ? parent.visibility : null, StateEnumParsers.VISIBILITY_FROM_STRING, Validators.ANY_VALUE, keys, TYPE_HELPER_VISIBILITY);
        // visibility_action (one item) and visibility_actions (a list) use the same creator.
        this.visibilityAction = FieldParser.readTemplate(json, "visibility_action", overridable, parent != null ? parent.visibilityAction : null, VisibilityActionTemplates.CREATOR, keys, cards);
        this.visibilityActions = FieldParser.readTemplateList(json, "visibility_actions", overridable, parent != null ? parent.visibilityActions : null, VisibilityActionTemplates.CREATOR, keys, cards);
        this.width = FieldParser.readTemplate(json, "width", overridable, parent != null ? parent.width : null, TemplateCreators.SIZE, keys, cards);
    }

    @Override
    public final StateDiv resolve(ParsedCards cards, JSONObject json) {
        Object companion = StateDiv.COMPANION;
        AccessibilityData accessibilityValue = (AccessibilityData)CacheValue.resolveTemplate(this.accessibility, cards, "accessibility", json, ACCESSIBILITY_READER);
        Expression alignmentHorizontalValue = (Expression)CacheValue.resolveOptional(this.alignmentHorizontal, cards, "alignment_horizontal", json, ALIGNMENT_HORIZONTAL_READER);
        Expression alignmentVerticalValue = (Expression)CacheValue.resolveOptional(this.alignmentVertical, cards, "alignment_vertical", json, ALIGNMENT_VERTICAL_READER);
        Expression alphaValue = (Expression)CacheValue.resolveOptional(this.alpha, cards, "alpha", json, ALPHA_READER);
        // When alpha resolves to null the constant 1.0 is used, so StateDiv never receives a null
        // alpha from this method.
        if (alphaValue == null) {
            alphaValue = DEFAULT_ALPHA;
        }

        // List fields have no default, so whatever resolveList returns is passed on as is.
        List animatorsValue = CacheValue.resolveList(this.animators, cards, "animators", json, ANIMATORS_READER);
        List backgroundValue = CacheValue.resolveList(this.background, cards, "background", json, BACKGROUND_READER);
        Border borderValue = (Border)CacheValue.resolveTemplate(this.border, cards, "border", json, BORDER_READER);
        Expression columnSpanValue = (Expression)CacheValue.resolveOptional(this.columnSpan, cards, "column_span", json, COLUMN_SPAN_READER);
        Expression defaultStateIdValue = (Expression)CacheValue.resolveOptional(this.defaultStateId, cards, "default_state_id", json, DEFAULT_STATE_ID_READER);
        List disappearActionsValue = CacheValue.resolveList(this.disappearActions, cards, "disappear_actions", json, DISAPPEAR_ACTIONS_READER);
        String divIdValue = (String)CacheValue.resolveOptional(this.divId, cards, "div_id", json, DIV_ID_READER);
        List extensionsValue = CacheValue.resolveList(this.extensions, cards, "extensions", json, EXTENSIONS_READER);
        Focus focusValue = (Focus)CacheValue.resolveTemplate(this.focus, cards, "focus", json, FOCUS_READER);
        List functionsValue = CacheValue.resolveList(this.functions, cards, "functions", json, FUNCTIONS_READER);
        Size heightValue = (Size)CacheValue.resolveTemplate(this.height, cards, "height", json, HEIGHT_READER);
        // A missing height becomes the wrap-content size built with an all-null spec.
        if (heightValue == null) {
            heightValue = DEFAULT_HEIGHT;
        }

        String idValue = (String)CacheValue.resolveOptional(this.id, cards, "id", json, ID_READER);
        LayoutProvider layoutProviderValue = (LayoutProvider)CacheValue.resolveTemplate(this.layoutProvider, cards, "layout_provider", json, LAYOUT_PROVIDER_READER);
        EdgeInsets marginsValue = (EdgeInsets)CacheValue.resolveTemplate(this.margins, cards, "margins", json, MARGINS_READER);
        EdgeInsets paddingsValue = (EdgeInsets)CacheValue.resolveTemplate(this.paddings, cards, "paddings", json, PADDINGS_READER);
        Expression reuseIdValue = (Expression)CacheValue.resolveOptional(this.reuseId, cards, "reuse_id", json, REUSE_ID_READER);
        Expression rowSpanValue = (Expression)CacheValue.resolveOptional(this.rowSpan, cards, "row_span", json, ROW_SPAN_READER);
        List selectedActionsValue = CacheValue.resolveList(this.selectedActions, cards, "selected_actions", json, SELECTED_ACTIONS_READER);
        String stateIdVariableValue = (String)CacheValue.resolveOptional(this.stateIdVariable, cards, "state_id_variable", json, STATE_ID_VARIABLE_READER);
        // states is resolved with the resolve-stage validator, separate from the one applied
        // during parsing.
        List statesValue = CacheValue.resolveValidatedList(this.states, cards, "states", json, STATES_VALIDATOR, STATES_READER);
        List tooltipsValue = CacheValue.resolveList(this.tooltips, cards, "tooltips", json, TOOLTIPS_READER);
        Transform transformValue = (Transform)CacheValue.resolveTemplate(this.transform, cards, "transform", json, TRANSFORM_READER);
        Expression transitionAnimationSelectorValue = (Expression)CacheValue.resolveOptional(this.transitionAnimationSelector, cards, "transition_animation_selector", json, TRANSITION_ANIMATION_SELECTOR_READER);
        // A missing selector becomes the STATE_CHANGE constant.
        if (transitionAnimationSelectorValue == null) {
            transitionAnimationSelectorValue = DEFAULT_TRANSITION_ANIMATION_SELECTOR;
        }

        ChangeTransition transitionChangeValue = (ChangeTransition)CacheValue.resolveTemplate(this.transitionChange, cards, "transition_change", json, TRANSITION_CHANGE_READER);
        AppearanceTransition transitionInValue = (AppearanceTransition)CacheValue.resolveTemplate(this.transitionIn, cards, "transition_in", json, TRANSITION_IN_READER);
        AppearanceTransition transitionOutValue = (AppearanceTransition)CacheValue.resolveTemplate(this.transitionOut, cards, "transition_out", json, TRANSITION_OUT_READER);
        // Triggers use their dedicated resolver with the resolve-stage validator and no key name.
        List transitionTriggersValue = CacheValue.resolveTransitionTriggers(this.transitionTriggers, cards, json, TRANSITION_TRIGGERS_VALIDATOR, TRANSITION_TRIGGERS_READER);
        List variableTriggersValue = CacheValue.resolveList(this.variableTriggers, cards, "variable_triggers", json, VARIABLE_TRIGGERS_READER);
        List variablesValue = CacheValue.resolveList(this.variables, cards, "variables", json, VARIABLES_READER);
        Expression visibilityValue = (Expression)CacheValue.resolveOptional(this.visibility, cards, "visibility", json, VISIBILITY_READER);
        // A missing visibility becomes the VISIBLE constant.
        if (visibilityValue == null) {
            visibilityValue = DEFAULT_VISIBILITY;
        }

        VisibilityAction visibilityActionValue = (VisibilityAction)CacheValue.resolveTemplate(this.visibilityAction, cards, "visibility_action", json, VISIBILITY_ACTION_READER);
        List visibilityActionsValue = CacheValue.resolveList(this.visibilityActions, cards, "visibility_actions", json, VISIBILITY_ACTIONS_READER);
        Size widthValue = (Size)CacheValue.resolveTemplate(this.width, cards, "width", json, WIDTH_READER);
        // A missing width becomes the match-parent size with a null spec, unlike height's
        // wrap-content default.
        if (widthValue == null) {
            widthValue = DEFAULT_WIDTH;
        }

        // Arguments follow field order. margins/paddings (both EdgeInsets) and
        // transitionIn/transitionOut (both AppearanceTransition) could be swapped without a
        // compile error, so keep this list in step with StateDiv's constructor.
        return new StateDiv(accessibilityValue, alignmentHorizontalValue, alignmentVerticalValue, alphaValue, animatorsValue, backgroundValue, borderValue, columnSpanValue, defaultStateIdValue, disappearActionsValue, divIdValue, extensionsValue, focusValue, functionsValue, heightValue, idValue, layoutProviderValue, marginsValue, paddingsValue, reuseIdValue, rowSpanValue, selectedActionsValue, stateIdVariableValue, statesValue, tooltipsValue, transformValue, transitionAnimationSelectorValue, transitionChangeValue, transitionInValue, transitionOutValue, transitionTriggersValue, variableTriggersValue, variablesValue, visibilityValue, visibilityActionValue, visibilityActionsValue, widthValue);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JsonFieldWriter.writeTemplate(json, "accessibility", this.accessibility);
        // Enum fields pass through to-string converters that pair with the from-string parsers
        // used in the constructor.
        JsonFieldWriter.writeConvertedExpression(json, "alignment_horizontal", this.alignmentHorizontal, StateEnumConverters.HORIZONTAL_ALIGNMENT_TO_STRING);
        JsonFieldWriter.writeConvertedExpression(json, "alignment_vertical", this.alignmentVertical, StateEnumConverters.VERTICAL_ALIGNMENT_TO_STRING);
        JsonFieldWriter.writeExpression(json, "alpha", this.alpha);
        JsonFieldWriter.writeList(json, "animators", this.animators);
        JsonFieldWriter.writeList(json, "background", this.background);
        JsonFieldWriter.writeTemplate(json, "border", this.border);
        JsonFieldWriter.writeExpression(json, "column_span", this.columnSpan);
        JsonFieldWriter.writeExpression(json, "default_state_id", this.defaultStateId);
        JsonFieldWriter.writeList(json, "disappear_actions", this.disappearActions);
        JsonFieldWriter.writeValue(json, "div_id", this.divId);
        JsonFieldWriter.writeList(json, "extensions", this.extensions);
        JsonFieldWriter.writeTemplate(json, "focus", this.focus);
        JsonFieldWriter.writeList(json, "functions", this.functions);
        JsonFieldWriter.writeTemplate(json, "height", this.height);
        JsonFieldWriter.writeValue(json, "id", this.id);
        JsonFieldWriter.writeTemplate(json, "layout_provider", this.layoutProvider);
        JsonFieldWriter.writeTemplate(json, "margins", this.margins);
        JsonFieldWriter.writeTemplate(json, "paddings", this.paddings);
        JsonFieldWriter.writeExpression(json, "reuse_id", this.reuseId);
        JsonFieldWriter.writeExpression(json, "row_span", this.rowSpan);
        JsonFieldWriter.writeList(json, "selected_actions", this.selectedActions);
        JsonFieldWriter.writeValue(json, "state_id_variable", this.stateIdVariable);
        JsonFieldWriter.writeList(json, "states", this.states);
        JsonFieldWriter.writeList(json, "tooltips", this.tooltips);
        JsonFieldWriter.writeTemplate(json, "transform", this.transform);
        JsonFieldWriter.writeConvertedExpression(json, "transition_animation_selector", this.transitionAnimationSelector, StateEnumConverters.TRANSITION_SELECTOR_TO_STRING);
        JsonFieldWriter.writeTemplate(json, "transition_change", this.transitionChange);
        JsonFieldWriter.writeTemplate(json, "transition_in", this.transitionIn);
        JsonFieldWriter.writeTemplate(json, "transition_out", this.transitionOut);
        // Triggers have their own writer and converter, mirroring the dedicated reader used at
        // parse time.
        JsonFieldWriter.writeTransitionTriggers(json, this.transitionTriggers, StateEnumConverters.TRANSITION_TRIGGER_TO_STRING);
        // The "state" type tag has no matching field and is not read back by the constructor.
        JsonUtils.write(json, "type", "state");
        JsonFieldWriter.writeList(json, "variable_triggers", this.variableTriggers);
        JsonFieldWriter.writeList(json, "variables", this.variables);
        JsonFieldWriter.writeConvertedExpression(json, "visibility", this.visibility, StateEnumConverters.VISIBILITY_TO_STRING);
        JsonFieldWriter.writeTemplate(json, "visibility_action", this.visibilityAction);
        JsonFieldWriter.writeList(json, "visibility_actions", this.visibilityActions);
        JsonFieldWriter.writeTemplate(json, "width", this.width);
        return json;
    }

    static {
        // reading the cache loads the Expression class before the defaults below
        ConcurrentHashMap cache = Expression.CACHE;
        // Defaults are wrapped as constant expressions, or as size objects for height and width,
        // so resolve can return them in place of parsed values.
        DEFAULT_ALPHA = ExpressionFactory.constant(1.0);
        DEFAULT_HEIGHT = new WrapContentSize(new WrapContentSpec(null, null, null));
        DEFAULT_TRANSITION_ANIMATION_SELECTOR = ExpressionFactory.constant(TransitionSelector.STATE_CHANGE);
        DEFAULT_VISIBILITY = ExpressionFactory.constant(Visibility.VISIBLE);
        DEFAULT_WIDTH = new MatchParentSize(new MatchParentSpec(null));
        // Each type helper is seeded with the first constant of its enum, so that enum's
        // declaration order decides the seed.
        Object firstHorizontal = ArrayUtils.firstElement(HorizontalAlignment.values());
        TYPE_HELPER_ALIGNMENT_HORIZONTAL = new TypedHolder(firstHorizontal, 24, StateEnumConverters.HORIZONTAL_ALIGNMENT_CHECK);
        Object firstVertical = ArrayUtils.firstElement(VerticalAlignment.values());
        TYPE_HELPER_ALIGNMENT_VERTICAL = new TypedHolder(firstVertical, 24, StateEnumConverters.VERTICAL_ALIGNMENT_CHECK);
        Object firstSelector = ArrayUtils.firstElement(TransitionSelector.values());
        TYPE_HELPER_TRANSITION_ANIMATION_SELECTOR = new TypedHolder(firstSelector, 24, StateEnumConverters.TRANSITION_SELECTOR_CHECK);
        Object firstVisibility = ArrayUtils.firstElement(Visibility.values());
        TYPE_HELPER_VISIBILITY = new TypedHolder(firstVisibility, 24, StateEnumConverters.VISIBILITY_CHECK);
        ALPHA_VALIDATOR = new NumberValidator(5);
        DEFAULT_STATE_ID_VALIDATOR = new NumberValidator(6);
        COLUMN_SPAN_VALIDATOR = new NumberValidator(7);
        REUSE_ID_VALIDATOR = new NumberValidator(8);
        ROW_SPAN_VALIDATOR = new NumberValidator(9);
        ITEM_VALIDATOR = new NumberValidator(10);
        STATES_VALIDATOR = new ListValidator(1);
        STATES_TEMPLATE_VALIDATOR = new ListValidator(2);
        TRANSITION_TRIGGERS_VALIDATOR = new ListValidator(3);
        TRANSITION_TRIGGERS_TEMPLATE_VALIDATOR = new ListValidator(4);
        // resolve passes each key name and its reader separately, so a reader bound to the wrong
        // field here would not be caught by the types.
        ACCESSIBILITY_READER = SharedReaders.STATE_ACCESSIBILITY;
        ALIGNMENT_HORIZONTAL_READER = SharedReaders.STATE_ALIGNMENT_HORIZONTAL;
        ALIGNMENT_VERTICAL_READER = StateReaders.ALIGNMENT_VERTICAL;
        ALPHA_READER = StateReaders.ALPHA;
        ANIMATORS_READER = StateReaders.ANIMATORS;
        BACKGROUND_READER = StateReaders.BACKGROUND;
        BORDER_READER = StateReaders.BORDER;
        COLUMN_SPAN_READER = StateReaders.COLUMN_SPAN;
        DEFAULT_STATE_ID_READER = StateReaders.DEFAULT_STATE_ID;
        DISAPPEAR_ACTIONS_READER = StateReaders.DISAPPEAR_ACTIONS;
        DIV_ID_READER = StateReaders.DIV_ID;
        EXTENSIONS_READER = StateReaders.EXTENSIONS;
        FOCUS_READER = StateReaders.FOCUS;
        FUNCTIONS_READER = StateReaders.FUNCTIONS;
        HEIGHT_READER = StateReaders.HEIGHT;
        ID_READER = StateReaders.ID;
        LAYOUT_PROVIDER_READER = StateReaders.LAYOUT_PROVIDER;
        MARGINS_READER = StateReaders.MARGINS;
        PADDINGS_READER = StateReaders.PADDINGS;
        REUSE_ID_READER = StateReaders.REUSE_ID;
        ROW_SPAN_READER = StateReaders.ROW_SPAN;
        SELECTED_ACTIONS_READER = StateReaders.SELECTED_ACTIONS;
        STATE_ID_VARIABLE_READER = StateReaders.STATE_ID_VARIABLE;
        STATES_READER = StateReaders.STATES;
        TOOLTIPS_READER = StateReaders.TOOLTIPS;
        TRANSFORM_READER = StateReaders.TRANSFORM;
        TRANSITION_ANIMATION_SELECTOR_READER = StateReaders.TRANSITION_ANIMATION_SELECTOR;
        TRANSITION_CHANGE_READER = StateReaders.TRANSITION_CHANGE;
        TRANSITION_IN_READER = StateReaders.TRANSITION_IN;
        TRANSITION_OUT_READER = StateReaders.TRANSITION_OUT;
        TRANSITION_TRIGGERS_READER = StateReaders.TRANSITION_TRIGGERS;
        VARIABLE_TRIGGERS_READER = StateExtraReaders.VARIABLE_TRIGGERS;
        VARIABLES_READER = StateReaders.VARIABLES;
        VISIBILITY_READER = StateExtraReaders.VISIBILITY;
        VISIBILITY_ACTION_READER = StateExtraReaders.VISIBILITY_ACTION;
        VISIBILITY_ACTIONS_READER = StateExtraReaders.VISIBILITY_ACTIONS;
        WIDTH_READER = StateExtraReaders.WIDTH;
    }
}
