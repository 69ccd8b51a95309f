/*
 * Holds the model of a download action whose fields are mostly expressions. CREATOR reads it from
 * JSON, filling optional fields as null and is_enabled with a constant true default. toJson writes
 * it back, turning URI expressions into strings. computeHash combines the hashes of all fields and
 * caches the result in cachedHash. The static block sets up the default and the validators that
 * CREATOR uses.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivDownloadAction implements JsonSerializable {
    /**
     * Shared constant expression used when the JSON has no is_enabled key.
     */
    public static final AbstractExpression DEFAULT_IS_ENABLED;
    /**
     * Passed as the type helper for the target field. It is built in the static block from the
     * first DivActionTarget value and the IS_TARGET check.
     */
    public static final JsonFieldOptions TARGET_VALIDATOR;
    /**
     * Checks the log_id string read by CREATOR.
     */
    public static final NonEmptyStringValidator TYPE_VALIDATOR;
    /**
     * Null until computeHash first runs. After that it holds the result, so later changes to what
     * the fields point at are not reflected.
     */
    public Integer cachedHash;
    public final DivDownloadCallbacks downloadCallbacks;
    public final AbstractExpression isEnabled;
    public final AbstractExpression logId;
    public final AbstractExpression logUrl;
    public final List menuItems;
    public final JSONObject payload;
    public final AbstractExpression referer;
    public final AbstractExpression target;
    public final DivActionTyped typed;
    public final AbstractExpression url;

    /** Builds an action from its JSON; log_id is required, is_enabled defaults to true. */
    public static final kotlin.jvm.functions.Function2 CREATOR = (e, j) -> {
        ParsedCards env = (ParsedCards) e;
        JSONObject json = (JSONObject) j;
        // One logger is shared by every field read below.
        TemplateKeys logger = env.getTemplateKeys();
        // Nested objects are optional. A missing or non-object value leaves the field null instead
        // of failing.
        JSONObject callbacks = json.optJSONObject("download_callbacks");
        JSONObject typed = json.optJSONObject("typed");
        // Arguments follow the constructor order. Only log_id uses readRequiredExpression, and
        // menu_items is parsed item by item through DivActionMenuItem.CREATOR.
        return new DivDownloadAction(
            callbacks == null ? null : DivDownloadCallbacks.fromJson(env, callbacks),
            JsonFieldReader.readOptionalExpression(json, "is_enabled", ConvertFunction.TO_BOOLEAN, Validators.DEFAULT, logger, (Expression) DivDownloadAction.DEFAULT_IS_ENABLED, TypeHelpers.BOOLEAN),
            JsonFieldReader.readRequiredExpression(json, "log_id", ConvertFunction.IDENTITY, DivDownloadAction.TYPE_VALIDATOR, logger, TypeHelpers.STRING),
            JsonFieldReader.readOptionalExpression(json, "log_url", ConvertFunction.PARSE_URI, Validators.DEFAULT, logger, null, TypeHelpers.URI),
            JsonFieldReader.readOptionalList(json, "menu_items", DivActionMenuItem.CREATOR, logger, env), json.optJSONObject("payload"),
            JsonFieldReader.readOptionalExpression(json, "referer", ConvertFunction.PARSE_URI, Validators.DEFAULT, logger, null, TypeHelpers.URI),
            JsonFieldReader.readOptionalExpression(json, "target", DivActionTargetChecks.FROM_STRING, Validators.DEFAULT, logger, null, DivDownloadAction.TARGET_VALIDATOR),
            typed == null ? null : DivActionTyped.fromJson(env, typed),
            JsonFieldReader.readOptionalExpression(json, "url", ConvertFunction.PARSE_URI, Validators.DEFAULT, logger, null, TypeHelpers.URI));
    };

    static {
        // Read so that AbstractExpression is initialised before the values below are built.
        ConcurrentHashMap cache = AbstractExpression.CACHE;
        // Boolean.TRUE is wrapped once as a constant expression and shared by every instance that
        // lacks is_enabled.
        DEFAULT_IS_ENABLED = ExpressionFactory.constant(Boolean.TRUE);
        // The first DivActionTarget value is the default; IS_TARGET tells the valid ones.
        TARGET_VALIDATOR = new JsonFieldOptions(ArraysKt.first(DivActionTarget.values()), 24,
                DivActionTargetChecks.IS_TARGET);
        // Shares the single NonEmptyStringValidator instance rather than creating a new one.
        TYPE_VALIDATOR = NonEmptyStringValidator.INSTANCE;
    }

    /**
     * computeHash and toJson dereference isEnabled and logId without a null check. Every other
     * argument may be null.
     */
    public DivDownloadAction(DivDownloadCallbacks downloadCallbacks, AbstractExpression isEnabled, AbstractExpression logId, AbstractExpression logUrl, List menuItems, JSONObject payload, AbstractExpression referer, AbstractExpression target, DivActionTyped typed, AbstractExpression url) {
        this.downloadCallbacks = downloadCallbacks;
        this.isEnabled = isEnabled;
        this.logId = logId;
        this.logUrl = logUrl;
        this.menuItems = menuItems;
        this.payload = payload;
        this.referer = referer;
        this.target = target;
        this.typed = typed;
        this.url = url;
    }

    /**
     * Adds the Kotlin class hash to the hash of each field, using 0 for each null field. The sum
     * is order-insensitive and wraps on int overflow. Nested callbacks, menu items and typed use
     * their own computeHash.
     */
    public final int computeHash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hashCode = JvmClassMappingKt.getKotlinClass(DivDownloadAction.class).hashCode();
        DivDownloadCallbacks callbacks = this.downloadCallbacks;
        int a = hashCode + (callbacks != null ? callbacks.computeHash() : 0) + this.isEnabled.hashCode() + this.logId.hashCode();
        AbstractExpression logUrl = this.logUrl;
        int hashCode2 = a + (logUrl != null ? logUrl.hashCode() : 0);
        List list = this.menuItems;
        int menuHash = 0;
        if (list != null) {
            // Menu items are summed, so two lists with the same items in a different order give
            // the same total.
            for (DivActionMenuItem item : (List<DivActionMenuItem>) list) {
                menuHash += item.computeHash();
            }
        }
        JSONObject payload = this.payload;
        int hashCode3 = hashCode2 + menuHash + (payload != null ? payload.hashCode() : 0);
        AbstractExpression referer = this.referer;
        int hashCode4 = hashCode3 + (referer != null ? referer.hashCode() : 0);
        AbstractExpression target = this.target;
        int hashCode5 = hashCode4 + (target != null ? target.hashCode() : 0);
        DivActionTyped typed = this.typed;
        int a2 = hashCode5 + (typed != null ? typed.computeHash() : 0);
        AbstractExpression url = this.url;
        int hashCode6 = a2 + (url != null ? url.hashCode() : 0);
        // Caches the value for later calls. The fields are final, so the references being hashed
        // do not change.
        this.cachedHash = Integer.valueOf(hashCode6);
        return hashCode6;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Field order in the output follows the calls below. Null optional fields are left to the
        // ModelJsonWriter helpers or skipped by the explicit null checks.
        JSONObject json = new JSONObject();
        DivDownloadCallbacks callbacks = this.downloadCallbacks;
        if (callbacks != null) {
            json.put("download_callbacks", callbacks.toJson());
        }
        ModelJsonWriter.writeExpression(json, "is_enabled", this.isEnabled);
        ModelJsonWriter.writeExpression(json, "log_id", this.logId);
        // One converter is reused for log_url, referer and url, turning each Uri value into its
        // string form before writing.
        ConvertFunction convertFunction = ConvertFunction.URI_TO_STRING;
        ModelJsonWriter.writeConvertedExpression(json, "log_url", this.logUrl, convertFunction);
        ModelJsonWriter.writeList(json, "menu_items", this.menuItems);
        ModelJsonWriter.writeValue(json, "payload", this.payload);
        ModelJsonWriter.writeConvertedExpression(json, "referer", this.referer, convertFunction);
        AbstractExpression target = this.target;
        if (target != null) {
            // Reads the raw value, which is either an expression or a resolved DivActionTarget.
            Object value = target.getRawValue();
            ConcurrentHashMap cache = AbstractExpression.CACHE;
            // When ExpressionFactory.isExpressionValue returns false, the value is taken as a
            // DivActionTarget and written through its value field. Otherwise it is put as it
            // stands.
            if (!ExpressionFactory.isExpressionValue(value)) {
                json.put("target", ((DivActionTarget) value).value);
            } else {
                json.put("target", value);
            }
        }
        DivActionTyped typed = this.typed;
        if (typed != null) {
            json.put("typed", typed.toJson());
        }
        ModelJsonWriter.writeConvertedExpression(json, "url", this.url, convertFunction);
        return json;
    }
}
