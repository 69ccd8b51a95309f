/*
 * Shared constants that FieldParser kinds fall back to or validate with. Each is a single
 * instance, reused by every parse that needs it.
 */
package unnamed;

import org.json.JSONObject;

/** The defaults and validators of FieldParser's kinds. */
public final class FieldDefaults {
    /** The object kind 6 gives when its field is absent or bad. */
    public static final ObjectValue OBJECT_DEFAULT = new ObjectValue(new JSONObject());
    /** The defaults of the three boolean kinds (10, 14, 16). */
    public static final ValueExpression FIRST_FLAG_DEFAULT = new ValueExpression(Boolean.FALSE);
    /**
     * Each kind gets its own instance, although all three hold Boolean.FALSE.
     */
    public static final ValueExpression SECOND_FLAG_DEFAULT = new ValueExpression(Boolean.FALSE);
    public static final ValueExpression THIRD_FLAG_DEFAULT = new ValueExpression(Boolean.FALSE);
    /** Accepts longs of 0 and more. */
    public static final ValueValidator LONG_VALIDATOR = new ReflectiveExtractorFactory(10);
    public static final ValueExpression MODE_DEFAULT = new ValueExpression(AccessibilityMode.DEFAULT);
    /**
     * Pairs the same AccessibilityMode.DEFAULT that MODE_DEFAULT wraps with EnumChecks.MODE.
     */
    public static final EnumValueType MODE_TYPE_HELPER = new EnumValueType(AccessibilityMode.DEFAULT, EnumChecks.MODE);
    /** Items of kind 27's list: any value. */
    public static final ValueValidator LIST_VALIDATOR = Validators.ANY_VALUE;
}
