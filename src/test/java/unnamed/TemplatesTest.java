/*
 * Tests the card template model by building templates and values from JSON, resolving templates
 * against data objects, and writing them back to JSON. The tests cover hashing and the field
 * readers along the way. Parse errors go one of two ways, and the tests pin which: a field-level
 * problem is handed to the environment's logger and the field is dropped or defaulted, while a
 * missing required field throws ParsingException. Most tests share one pattern: build a
 * ParsedCards environment around an Errors collector, parse, then assert both the resulting values
 * and how many errors were logged.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies working Android classes such as Uri and the cache directory used by the
 * profile test.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Test
    public void focusActionsSerialize() throws Exception {
        FocusElement focus = new FocusElement(ExpressionFactory.constant("input_1"));
        JSONObject json = focus.toJson();
        assertEquals("input_1", json.getString("element_id"));
        assertEquals("focus_element", json.getString("type"));
        // Two elements built from equal constant expressions must give the same cached hash, so
        // the hash depends on content rather than identity.
        assertEquals(focus.cachedHashCode(), new FocusElement(ExpressionFactory.constant("input_1")).cachedHashCode());

        JSONObject clear = new ClearFocusAction().toJson();
        assertEquals("clear_focus", clear.getString("type"));
        // createAction builds a new action from an environment and JSON; for clear_focus the empty
        // object is enough, and the result must still serialize with its type tag.
        JsonSerializable action = new ClearFocusAction().createAction(new ParsedCards(new ReflectiveExtractorFactory(9)), new JSONObject());
        assertEquals("clear_focus", action.toJson().getString("type"));
    }

    @Test
    public void urlVariableSerializesAndHashes() throws Exception {
        UrlTemplate url = new UrlTemplate(Uri.parse("https://example.com/a"), "link");
        JSONObject json = url.toJson();
        assertEquals("link", json.getString("name"));
        assertEquals("url", json.getString("type"));
        assertEquals("https://example.com/a", json.getString("value"));
        assertEquals(url.computeHash(), new UrlTemplate(Uri.parse("https://example.com/a"), "link").computeHash());
        // A null Uri leaves the "value" key out entirely rather than writing JSON null.
        assertFalse(new UrlTemplate(null, "empty").toJson().has("value"));
        // Hashing a variable with a null Uri must still be deterministic across instances.
        assertEquals(new UrlTemplate(null, "empty").computeHash(), new UrlTemplate(null, "empty").computeHash());
    }

    @Test
    public void delegatingCasesDelegateJsonAndHash() throws Exception {
        // Anonymous entity with a fixed hash of 7, so the delegating hashes below can be predicted
        // exactly.
        KeySource entity = new KeySource() {
            public int computeHash() {
                return 7;
            }

            public JSONObject toJson() throws org.json.JSONException {
                return new JSONObject().put("type", "x");
            }
        };
        DelegatingKey target = new DelegatingTarget(entity);
        DelegatingKey source = new DelegatingSource(entity);
        assertEquals("x", target.toJson().getString("type"));
        assertEquals("x", source.toJson().getString("type"));
        // The target's hash is its class object's hashCode plus the entity hash of 7.
        assertEquals(ReflectionSupport.factory.getOrCreateKotlinClass(DelegatingTarget.class).hashCode() + 7, target.computeHash());
        // Both wrappers delegate to the same entity, so their hashes differ only through the class
        // part added in.
        assertNotEquals(target.computeHash(), source.computeHash());
    }

    @Test
    public void placeholderAndShapeAreValues() {
        DynamicPlaceholder a = new DynamicPlaceholder(null, '_');
        DynamicPlaceholder b = new DynamicPlaceholder(null, '_');
        assertEquals(a, b);
        // fill is a public mutable field and takes part in equality, so changing it breaks the
        // match with b.
        a.fill = '5';
        assertNotEquals(a, b);
        // toString lists char, filter and placeholder in that order, with null filter printed as
        // "null".
        assertEquals("Dynamic(char=5, filter=null, placeholder=_)", a.toString());

        RoundedRect r1 = new RoundedRect(0xFF00FF00, new RoundedItemSize(10f, 4f, 2f), 1f, 0xFF000000);
        RoundedRect r2 = new RoundedRect(0xFF00FF00, new RoundedItemSize(10f, 4f, 2f), 1f, 0xFF000000);
        assertEquals(r1, r2);
        assertEquals(r1.hashCode(), r2.hashCode());
        assertEquals(0xFF00FF00, r1.getColor());
        // Only the third RoundedItemSize component differs here, which shows that equality
        // compares the nested size by value.
        assertNotEquals(r1, new RoundedRect(0xFF00FF00, new RoundedItemSize(10f, 4f, 3f), 1f, 0xFF000000));
    }

    @Test
    public void validatorsAcceptNonNegativeLongs() {
        // Every kind from 10 through 29 must accept zero and positive longs and reject -1.
        for (int kind = 10; kind <= 29; kind++) {
            ReflectiveExtractorFactory validator = new ReflectiveExtractorFactory(kind);
            assertTrue(validator.isValid(0L));
            assertTrue(validator.isValid(300L));
            assertFalse(validator.isValid(-1L));
        }
    }

    @Test
    public void strictParsingLoggerAlwaysThrows() {
        try {
            // Kind 6 fails on any logged error; the message prefix tells this failure apart from
            // the template one below.
            new ReflectiveExtractorFactory(6).logError(new Exception("bad"));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Benchmark expects divs"));
        }
        try {
            // Kind 9 fails the same way for template errors, with its own message prefix.
            new ReflectiveExtractorFactory(9).logTemplateError(new Exception("bad"), "tpl");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Benchmark expects div templates"));
        }
    }

    @Test
    public void profileRoundTripsThroughJson() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "profile.json");
        // A profile id plus five PreCreationModel triples; equality after reading proves that
        // every number survives the round trip.
        ViewPreCreationProfile profile = new ViewPreCreationProfile("p1", new PreCreationModel(5, 1, 9), new PreCreationModel(3, 0, 4), new PreCreationModel(8, 0, 8), new PreCreationModel(6, 0, 6), new PreCreationModel(4, 0, 4));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // writeProfile writes through the ProfileOutputStream wrapper rather than the raw file
            // stream.
            ProfileJsonStore.INSTANCE.writeProfile(profile, new ProfileOutputStream(out));
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(profile, ProfileJsonStore.INSTANCE.readProfile(in));
        }
        // Trailing content after the object is an error: logged, and the read gives null.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            // Appending in append mode leaves a complete object followed by a second one.
            out.write("{}".getBytes());
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertNull(ProfileJsonStore.INSTANCE.readProfile(in));
        }
    }

    /**
     * Collects every logged exception in order instead of failing, so tests can assert how many
     * errors were reported and check their messages by index.
     */
    static final class Errors implements TemplateKeys {
        final java.util.List<Exception> errors = new java.util.ArrayList<>();

        public void logError(Exception e) {
            errors.add(e);
        }

        public void logTemplateError(Exception e, String templateId) {
            errors.add(e);
        }
    }

    @Test
    public void rotationTemplateResolvesWithDefaultsAndReferences() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        // pivot_y is given literally, while "$rotation" names the key "angle" to be looked up in
        // the data passed to resolve.
        RotationTemplate template = new RotationTemplate(env, new JSONObject("{\"pivot_y\":{\"type\":\"pivot-percentage\",\"value\":20},\"$rotation\":\"angle\"}"));
        RotationValue value = (RotationValue) template.resolve(env, new JSONObject("{\"angle\":45}"));
        // pivot_x is absent from both the template and the data, so resolve returns the shared
        // default instance itself, which holds 50 percent.
        assertSame(RotationTemplate.DEFAULT_PIVOT_X, value.pivotX);
        assertEquals(50.0, ((PercentPivot) value.pivotX).value.value.getRawValue());
        assertEquals(20.0, ((PercentPivot) value.pivotY).value.value.getRawValue());
        assertEquals(45.0, value.rotation.getRawValue());
        // The exact string pins both the set of keys and their order, and shows the default
        // pivot_x written out in full.
        assertEquals("{\"pivot_x\":{\"type\":\"pivot-percentage\",\"value\":50},\"pivot_y\":{\"type\":\"pivot-percentage\",\"value\":20},\"rotation\":45}", value.toJson().toString());
        // The template writes back the reference "$rotation" rather than any resolved angle.
        JSONObject written = template.toJson();
        assertEquals("angle", written.getString("$rotation"));
        assertEquals(20.0, written.getJSONObject("pivot_y").getDouble("value"), 0);
        // An expression string stays an expression.
        RotationTemplate expr = new RotationTemplate(env, new JSONObject("{\"rotation\":\"@{a * 2}\"}"));
        // A string in "@{...}" form is kept as an expression, which has kind 1, instead of being
        // read as a number.
        assertEquals(1, ((Expression) expr.rotation.value).kind);
        assertTrue(errors.errors.isEmpty());
    }

    @Test
    public void fieldErrorsAreReported() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        // A pivot without its required value is reported and falls back to 50%.
        RotationValue value = (RotationValue) new RotationTemplate(env, new JSONObject("{\"$pivot_x\":\"px\",\"$rotation\":\"r\"}")).resolve(env, new JSONObject("{\"px\":{\"type\":\"pivot-percentage\"},\"r\":\"x\"}"));
        assertSame(RotationTemplate.DEFAULT_PIVOT_X, value.pivotX);
        assertNull(value.rotation);
        // Both failures are logged rather than thrown, in field order: first the pivot, then the
        // rotation.
        assertEquals(2, errors.errors.size());
        assertTrue(errors.errors.get(0).getMessage().contains("'value' is missing"));
        assertTrue(errors.errors.get(1).getMessage().contains("wrong type"));
        // A value failing its validator (negative duration) is reported and dropped.
        JSONObject json = new JSONObject("{\"duration\":-5,\"start_delay\":10}");
        // The kind 25 validator rejects -5, so the read logs a third error and returns null.
        assertNull(JsonFieldReader.readOptionalExpression(json, "duration", ConvertFunction.TO_LONG, new ReflectiveExtractorFactory(25), errors, null, TypeHelpers.INTEGER));
        assertTrue(errors.errors.get(2).getMessage().contains("is not valid"));
        // 10 passes the kind 29 validator and comes back as a Long constant.
        assertEquals(10L, JsonFieldReader.readOptionalExpression(json, "start_delay", ConvertFunction.TO_LONG, new ReflectiveExtractorFactory(29), errors, null, TypeHelpers.INTEGER).getRawValue());
        try {
            // repeat_count is absent, and a required read throws instead of logging.
            JsonFieldReader.readRequiredExpression(json, "repeat_count", ConvertFunction.TO_LONG, new ReflectiveExtractorFactory(27), errors, TypeHelpers.INTEGER);
            fail();
        } catch (ParsingException expected) {
        }
    }

    @Test
    public void accessibilityDefaultsAndCachedHash() throws Exception {
        // Only the hint is given; the first and fifth arguments are null and the other three use
        // the class defaults.
        AccessibilityData a = new AccessibilityData(null, ExpressionFactory.constant("hint"), AccessibilityData.DEFAULT_MODE, AccessibilityData.DEFAULT_MUTE, null, AccessibilityData.DEFAULT_TYPE);
        // Null fields are left out, while the default mode, mute flag and type are written
        // explicitly.
        assertEquals("{\"hint\":\"hint\",\"mode\":\"default\",\"mute_after_action\":false,\"type\":\"auto\"}", a.toJson().toString());
        int hash = a.getHash();
        // getHash stores its result in hashCache, so later calls can reuse it.
        assertEquals(Integer.valueOf(hash), a.hashCache);
        // DEFAULT_TYPE and AccessibilityType.AUTO give equal hashes.
        assertEquals(hash, new AccessibilityData(null, ExpressionFactory.constant("hint"), AccessibilityData.DEFAULT_MODE, AccessibilityData.DEFAULT_MUTE, null, AccessibilityType.AUTO).getHash());
        assertTrue(AccessibilityData.MODE_VALIDATOR.test(AccessibilityMode.MERGE));
        // The validator accepts the enum constant but not its JSON spelling as a string.
        assertFalse(AccessibilityData.MODE_VALIDATOR.test("merge"));
        assertSame(AccessibilityMode.DEFAULT, AccessibilityData.MODE_VALIDATOR.getValue());
    }

    @Test
    public void downloadActionParsesThroughCreator() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        String src = "{\"log_id\":\"a\",\"url\":\"https://x.test/f\",\"target\":\"_blank\",\"payload\":{\"k\":1},"
            + "\"download_callbacks\":{\"on_success_actions\":[{\"log_id\":\"ok\"}]},\"menu_items\":[{\"text\":\"Open\",\"action\":{\"log_id\":\"m\"}}],"
            + "\"typed\":{\"type\":\"focus_element\",\"element_id\":\"in\"}}";
        // CREATOR parses the whole action, including the nested callbacks, menu items and the
        // typed payload.
        DivDownloadAction action = (DivDownloadAction) DivDownloadAction.CREATOR.invoke(env, new JSONObject(src));
        // is_enabled is absent, so the shared default instance is used as is.
        assertSame(DivDownloadAction.DEFAULT_IS_ENABLED, action.isEnabled);
        // The string "_blank" becomes the BLANK enum and is written back as "_blank" below.
        assertEquals(DivActionTarget.BLANK, action.target.getRawValue());
        JSONObject json = action.toJson();
        assertEquals("_blank", json.getString("target"));
        assertEquals("https://x.test/f", json.getString("url"));
        assertEquals("ok", json.getJSONObject("download_callbacks").getJSONArray("on_success_actions").getJSONObject(0).getString("log_id"));
        assertEquals("m", json.getJSONArray("menu_items").getJSONObject(0).getJSONObject("action").getString("log_id"));
        assertEquals("in", json.getJSONObject("typed").getString("element_id"));
        // Parsing the written JSON again must give an equal hash, which shows that toJson keeps
        // every field the parser reads.
        DivDownloadAction again = (DivDownloadAction) DivDownloadAction.CREATOR.invoke(env, json);
        assertEquals(action.computeHash(), again.computeHash());
        // computeHash stores its result in cachedHash.
        assertEquals(Integer.valueOf(action.computeHash()), action.cachedHash);
        assertTrue(errors.errors.isEmpty());
        // An empty log_id fails its validator; a bad list item is reported and left out.
        try {
            // An empty log_id fails its validator, and because the field is required the creator
            // throws.
            DivDownloadAction.CREATOR.invoke(env, new JSONObject("{\"log_id\":\"\"}"));
            fail();
        } catch (ParsingException expected) {
        }
        DivDownloadAction partial = (DivDownloadAction) DivDownloadAction.CREATOR.invoke(env, new JSONObject("{\"log_id\":\"p\",\"menu_items\":[{}]}"));
        assertTrue(partial.menuItems.isEmpty());
        // The log_id failure threw without being logged, so the only error is the one for the menu
        // item that lacks its fields.
        assertEquals(1, errors.errors.size());
    }

    @Test
    public void animatorStartParsesResolvesAndWrites() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        // The parent template is built through DEFAULT_PARSER and supplies interpolator and
        // start_delay for the child to inherit.
        AnimatorStartTemplate parent = (AnimatorStartTemplate) AnimatorStartTemplate.DEFAULT_PARSER.invoke(env, new JSONObject("{\"interpolator\":\"ease_in\",\"start_delay\":5}"));
        // The child references animator_id and the nested end value through "$" keys, and sets
        // direction and duration literally.
        AnimatorStartTemplate t = new AnimatorStartTemplate(env, parent, true, new JSONObject("{\"$animator_id\":\"id\",\"direction\":\"reverse\",\"duration\":300,\"end_value\":{\"type\":\"number\",\"$value\":\"to\"}}"));
        AnimatorStartAction a = t.resolve(env, new JSONObject("{\"id\":\"fade\",\"to\":0.5,\"start_delay\":7,\"start_value\":{\"type\":\"integer\",\"value\":1}}"));
        assertEquals("fade", a.animatorId.getRawValue());
        assertEquals(AnimationDirection.REVERSE, a.direction.getRawValue());
        // The interpolator comes only from the parent.
        assertEquals(AnimationInterpolator.EASE_IN, a.interpolator.getRawValue());
        assertEquals(300L, a.duration.getRawValue());
        assertEquals(0.5, a.endValue.value.getRawValue());
        // The data's start_delay of 7 wins over the 5 inherited from the parent, and start_value
        // is read straight from the data, so data under a field's own name is taken too.
        assertEquals(7L, a.startDelay.getRawValue());
        assertEquals(1L, a.startValue.value.getRawValue());
        // repeat_count appears nowhere, so it stays null.
        assertNull(a.repeatCount);
        JSONObject json = t.toJson();
        // toJson merges the inherited fields in with the template's own, writes start_delay as 5
        // from the parent rather than the resolved 7, and adds the type tag.
        assertEquals("{\"$animator_id\":\"id\",\"direction\":\"reverse\",\"duration\":300,\"end_value\":{\"type\":\"number\",\"$value\":\"to\"},\"interpolator\":\"ease_in\",\"start_delay\":5,\"type\":\"animator_start\"}", json.toString());
        assertTrue(errors.errors.isEmpty());
        // Negative longs are rejected and dropped; a missing animator_id fails the resolve.
        AnimatorStartTemplate bad = new AnimatorStartTemplate(env, null, false, new JSONObject("{\"duration\":-1,\"repeat_count\":-2,\"start_delay\":-3}"));
        // Each of the three negative longs is rejected and logged separately while the template is
        // built.
        assertEquals(3, errors.errors.size());
        // A rejected field is stored with kind TemplateField.NULL rather than as an absent
        // reference.
        assertEquals(TemplateField.NULL, bad.duration.kind);
        try {
            // animator_id is required and neither the template nor the empty data supplies it, so
            // resolve throws.
            bad.resolve(env, new JSONObject());
            fail();
        } catch (ParsingException expected) {
            assertTrue(expected.getMessage().contains("'animator_id' is missing"));
        }
    }

    @Test
    public void fontTemplateResolvesWithDefaults() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        DivFontTemplate t = (DivFontTemplate) TemplateCreators.FONT.invoke(env, new JSONObject("{\"$font_size\":\"fs\",\"font_weight\":\"bold\",\"font_weight_value\":0,\"offset\":{\"x\":{\"value\":1},\"y\":{\"value\":2}}}"));
        // The one error comes from font_weight_value 0 being rejected; it is dropped, so it is
        // missing from the resolved style and from the JSON.
        assertEquals(1, errors.errors.size());
        TextStyle style = (TextStyle) t.resolve(env, new JSONObject("{\"fs\":12}"));
        assertEquals(12L, style.fontSize.getRawValue());
        // The unit is not given anywhere, so it defaults to SP.
        assertEquals(DimensionUnit.SP, style.fontSizeUnit.getRawValue());
        assertEquals(FontWeight.BOLD, style.fontWeight.getRawValue());
        assertNull(style.fontWeightValue);
        assertEquals(2.0, style.offset.y.value.getRawValue());
        assertSame(DivFontTemplate.DEFAULT_TEXT_COLOR, style.textColor);
        // The offset's units are absent from the input but written out as "dp", which shows the
        // default is stored into the template.
        assertEquals("{\"$font_size\":\"fs\",\"font_weight\":\"bold\",\"offset\":{\"x\":{\"unit\":\"dp\",\"value\":1},\"y\":{\"unit\":\"dp\",\"value\":2}}}", t.toJson().toString());
        try {
            // The template has no font_size and no reference to one, so the constructor throws
            // before any resolve happens.
            new DivFontTemplate(env, new JSONObject("{\"text_color\":\"#FF0000\"}"));
            fail();
        } catch (ParsingException expected) {
            assertTrue(expected.getMessage().contains("'font_size' is missing"));
        }
    }

    @Test
    public void stateTemplateInheritsOverridesAndWrites() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        // The states item {"div":{}} has no state_id, so it is logged as the first error and
        // dropped; the list keeps two states.
        DivStateTemplate parent = new DivStateTemplate(env, null, false, new JSONObject("{\"alpha\":0.5,\"$default_state_id\":\"sid\",\"states\":[{\"state_id\":\"a\"},{\"div\":{}},{\"state_id\":\"b\"}],\"transition_triggers\":[\"state_change\"]}"));
        assertEquals(1, errors.errors.size());
        // column_span -1 is rejected and logged as the second error; the other fields override or
        // add to the parent.
        DivStateTemplate t = new DivStateTemplate(env, parent, true, new JSONObject("{\"div_id\":\"d1\",\"width\":{\"type\":\"wrap_content\"},\"visibility\":\"gone\",\"column_span\":-1}"));
        assertEquals(2, errors.errors.size());
        StateDiv div = t.resolve(env, new JSONObject("{\"sid\":\"b\",\"alpha\":0.25}"));
        // The alpha of 0.25 in the data replaces the parent's literal 0.5.
        assertEquals(0.25, div.alpha.getRawValue());
        assertEquals("b", div.defaultStateId.getRawValue());
        assertEquals("d1", div.divId);
        assertEquals(2, div.states.size());
        // The states list comes from the parent; the dropped item leaves "b" at index 1.
        assertEquals("b", ((StateItem) div.states.get(1)).stateId);
        assertTrue(div.width instanceof WrapContentSize);
        // Neither template sets a height, so the shared default instance is returned.
        assertSame(DivStateTemplate.DEFAULT_HEIGHT, div.height);
        assertEquals(Visibility.GONE, div.visibility.getRawValue());
        // transition_animation_selector is not set anywhere and resolves to STATE_CHANGE.
        assertEquals(TransitionSelector.STATE_CHANGE, div.transitionAnimationSelector.getRawValue());
        assertEquals(TransitionTrigger.STATE_CHANGE, div.transitionTriggers.get(0));
        assertNull(div.columnSpan);
        JSONObject json = t.toJson();
        assertEquals("state", json.getString("type"));
        assertEquals("sid", json.getString("$default_state_id"));
        assertEquals("gone", json.getString("visibility"));
        assertEquals("[\"state_change\"]", json.getJSONArray("transition_triggers").toString());
        // Resolved on its own, the parent falls back to a match_parent width, since the
        // wrap_content width belongs to the child only.
        assertEquals("match_parent", parent.resolve(env, new JSONObject()).toJson().getJSONObject("width").getString("type"));
        try {
            // An empty states array counts as missing, so resolve reports "'states' is missing".
            new DivStateTemplate(env, null, false, new JSONObject("{\"states\":[]}")).resolve(env, new JSONObject());
            fail();
        } catch (ParsingException expected) {
            assertTrue(expected.getMessage().contains("'states' is missing"));
        }
    }

    @Test
    public void fieldParserKindsReadValuesListsAndExpressions() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        JSONObject json = new JSONObject("{\"s\":\"x\",\"n\":-2,\"f\":\"@{v}\",\"l\":[{\"a\":1},2],\"v\":{\"height_variable_name\":\"h\"}}");
        assertEquals("x", FieldParser.STRING_VALUE.invoke("s", json, env));
        // ACTION_LIST keeps the object item and drops the number 2, logging one error for it.
        assertEquals(1, ((java.util.List) FieldParser.ACTION_LIST.invoke("l", json, env)).size());
        assertEquals(1, errors.errors.size());
        // -2 is rejected, logged as the second error, and read as null.
        assertNull(FieldParser.DOUBLE_VALUE.invoke("n", json, env));
        assertEquals(2, errors.errors.size());
        // An "@{...}" string given where a list is expected comes back as a ValueExpression that
        // keeps the raw text.
        assertEquals("@{v}", ((ValueExpression) FieldParser.TYPED_LIST.invoke("f", json, env)).rawExpression);
        // For a missing key, ACTION_OR_NULL returns the shared OBJECT_DEFAULT instance.
        assertSame(FieldDefaults.OBJECT_DEFAULT, FieldParser.ACTION_OR_NULL.invoke("none", json, env));
        assertEquals(AccessibilityMode.DEFAULT, ((ValueExpression) FieldParser.DOUBLE_OR_DEFAULT.invoke("none", json, env)).value);
        // TRANSITION cannot read this object, so it returns null and logs the third error.
        assertNull(FieldParser.TRANSITION.invoke("v", json, env));
        assertEquals(3, errors.errors.size());
        try {
            // STRING_VALUE is required, so a missing key throws instead of logging.
            FieldParser.STRING_VALUE.invoke("none", json, env);
            fail();
        } catch (ParsingException expected) {
            assertTrue(expected.getMessage().contains("'none' is missing"));
        }
    }

    @Test
    public void jsonValueParserKindsReadValuesListsAndExpressions() throws Exception {
        Errors errors = new Errors();
        ParsedCards env = new ParsedCards(errors);
        JSONObject json = new JSONObject("{\"d\":0.5,\"b\":\"@{f}\",\"l\":[{\"a\":1},2],\"o\":{\"k\":1},\"e\":\"x\",\"id\":\"c\",\"p\":{\"height_variable_name\":\"h\",\"width_variable_name\":\"w\"},\"n\":\"t\"}");
        assertEquals(0.5, ((Expression) JsonValueParser.PARSER_0.parse("d", json, env)).getRawValue());
        // PARSER_2 keeps "@{f}" as an expression, with kind 1 and the original text as its raw
        // value.
        Expression flag = (Expression) JsonValueParser.PARSER_2.parse("b", json, env);
        assertEquals(1, flag.kind);
        assertEquals("@{f}", flag.getRawValue());
        java.util.List list = (java.util.List) JsonValueParser.PARSER_1.parse("l", json, env);
        assertEquals(1, ((DivPart) list.get(0)).toJson().getInt("a"));
        // The number 2 in the list is dropped and logged as the first error.
        assertEquals(1, list.size());
        assertEquals(1, errors.errors.size());
        assertEquals(1, ((Parser4Value) JsonValueParser.PARSER_4.parse("o", json, env)).toJson().getInt("k"));
        // PARSER_29 reads the same object into a Parser26Value.
        assertTrue(JsonValueParser.PARSER_29.parse("o", json, env) instanceof Parser26Value);
        assertEquals("x", ((Parser15Value) ((Expression) JsonValueParser.PARSER_15.parse("e", json, env)).getRawValue()).value);
        assertEquals("c", JsonValueParser.PARSER_20.parse("id", json, env));
        SizeVariables variables = (SizeVariables) JsonValueParser.PARSER_22.parse("p", json, env);
        assertEquals("h", variables.heightVariableName);
        assertEquals("w", variables.widthVariableName);
        // For a missing key, PARSER_19 returns its shared default instance.
        assertSame(ParserDefaults.PARSER_19_DEFAULT, JsonValueParser.PARSER_19.parse("none", json, env));
        // PARSER_5 cannot use the string "t", so it returns null and logs a "wrong type" error.
        assertNull(JsonValueParser.PARSER_5.parse("n", json, env));
        assertEquals(2, errors.errors.size());
        assertTrue(errors.errors.get(1).getMessage().contains("wrong type"));
    }
}
