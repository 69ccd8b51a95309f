/*
 * Holds the accessibility settings of an element as six final expression or enum fields, with
 * shared defaults and validators set up in the static block. getHash adds up the field hashes once
 * and caches the sum in hashCache, and toJson writes the present fields into a new JSONObject
 * under snake_case keys. Since no field other than hashCache changes after construction, the
 * cached sum stays valid.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessibilityData implements JsonSerializable {
  public static final Expression DEFAULT_MODE;
  public static final Expression DEFAULT_MUTE;
  public static final AccessibilityType DEFAULT_TYPE;
  public static final TypedHolder MODE_VALIDATOR;
  public static final ValidatorFactory TYPE_VALIDATOR;

  public Integer hashCache;
  public final Expression description;
  public final Expression hint;
  public final Expression mode;
  public final Expression muteAfterAction;
  public final Expression stateDescription;
  public final AccessibilityType type;

  /**
   * Adds the class hash and each field hash into one sum; description, hint and stateDescription
   * count as 0 when null, but mode, muteAfterAction and type are dereferenced directly and must
   * not be null here. Later calls return the cached value.
   */
  public final int getHash() {
    Integer cached = hashCache;
    if (cached != null) {
      return cached;
    }
    int result = ReflectionSupport.factory.getOrCreateKotlinClass(AccessibilityData.class).hashCode();
    Expression expression = description;
    result += (expression != null ? expression.hashCode() : 0);
    expression = hint;
    result += (expression != null ? expression.hashCode() : 0);

    result += mode.hashCode();
    result += muteAfterAction.hashCode();
    expression = stateDescription;
    result += expression != null ? expression.hashCode() : 0;

    result += type.hashCode();
    hashCache = result;
    return result;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();

    JsonUtils.writeExpression(json, "description", this.description);
    JsonUtils.writeExpression(json, "hint", this.hint);

    // A mode held as a plain value is written as the AccessibilityMode's value string, while an
    // expression value is written as it is; a null mode or type writes no key at all.
    Expression modeExpression = this.mode;
    if (modeExpression != null) {
      Object rawMode = modeExpression.getRawValue();
      ConcurrentHashMap pool = Expression.CACHE;
      if (!ExpressionFactory.isExpressionValue(rawMode)) {
        json.put("mode", ((AccessibilityMode) rawMode).value);
      } else {
        json.put("mode", rawMode);
      }
    }

    JsonUtils.writeExpression(json, "mute_after_action", this.muteAfterAction);
    JsonUtils.writeExpression(json, "state_description", this.stateDescription);

    AccessibilityType accessibilityType = this.type;
    if (accessibilityType != null) {
      json.put("type", accessibilityType.value);
    }

    return json;
  }

  public AccessibilityData(Expression description, Expression hint, Expression mode, Expression muteAfterAction, Expression stateDescription, AccessibilityType type) {
    super();
    this.description = description;
    this.hint = hint;
    this.mode = mode;
    this.muteAfterAction = muteAfterAction;
    this.stateDescription = stateDescription;
    this.type = type;
  }

  static {
    // Defaults are mode DEFAULT, mute after action false and type AUTO; the mode validator is
    // seeded with the first declared AccessibilityMode.
    ConcurrentHashMap pool = Expression.CACHE;
    DEFAULT_MODE = ExpressionFactory.constant(AccessibilityMode.DEFAULT);
    DEFAULT_MUTE = ExpressionFactory.constant(Boolean.FALSE);
    DEFAULT_TYPE = AccessibilityType.AUTO;
    Object defaultMode = ArrayUtils.firstElement(AccessibilityMode.values());
    EnumChecks modeCheck = EnumChecks.MODE;
    MODE_VALIDATOR = new TypedHolder(defaultMode, 24, modeCheck);
    TYPE_VALIDATOR = ValidatorFactory.INSTANCE;
  }
}
