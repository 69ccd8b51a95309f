/*
 * Packs many one-argument conversions into one Function1 class, chosen by the kind number given to
 * the constructor. Each shared static instance fixes one kind. invoke switches on kind to cast,
 * format, parse, wrap or throw. Callers elsewhere, such as the JSON readers and writers, pass
 * these instances as converters. Every case casts its argument without checking, so a wrong
 * argument type fails with ClassCastException unless the case handles it itself.
 */
package unnamed;

import android.database.SQLException;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.divkit.demo.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ConvertFunction extends ArityLambda implements Function1 {
    public static final ConvertFunction GET_WRAPPED_VALUE = new ConvertFunction(1, 0);
    public static final ConvertFunction FORMAT_ERROR_WITH_CAUSE = new ConvertFunction(1, 1);
    public static final ConvertFunction FORMAT_MESSAGE = new ConvertFunction(1, 2);
    public static final ConvertFunction VALUE_CONVERTER = new ConvertFunction(1, 3);
    public static final ConvertFunction SECOND_VALUE_CONVERTER = new ConvertFunction(1, 4);
    public static final ConvertFunction FORMAT_PARAMETER = new ConvertFunction(1, 5);
    public static final ConvertFunction BULLET_PREFIX = new ConvertFunction(1, 6);
    public static final ConvertFunction TO_BOOLEAN = new ConvertFunction(1, 7);
    public static final ConvertFunction TO_COLOR = new ConvertFunction(1, 8);
    public static final ConvertFunction TO_DOUBLE = new ConvertFunction(1, 9);
    public static final ConvertFunction TO_LONG = new ConvertFunction(1, 10);
    public static final ConvertFunction TO_COLOR_INT = new ConvertFunction(1, 11);
    public static final ConvertFunction TO_STRING_VALUE = new ConvertFunction(1, 11);
    public static final ConvertFunction PARSE_URI = new ConvertFunction(1, 12);
    public static final ConvertFunction URI_TO_STRING = new ConvertFunction(1, 13);
    public static final ConvertFunction NEW_EMPTY_OBJECT = new ConvertFunction(1, 14);
    public static final ConvertFunction ITERATE = new ConvertFunction(1, 15);
    public static final ConvertFunction IDENTITY = new ConvertFunction(1, 16);
    public static final ConvertFunction IS_NULL = new ConvertFunction(1, 17);
    public static final ConvertFunction CARD_IDS_ERROR = new ConvertFunction(1, 18);
    public static final ConvertFunction GET_VALUE_FIELD = new ConvertFunction(1, 19);
    public static final ConvertFunction RAW_JSON_IDS_ERROR = new ConvertFunction(1, 20);
    public static final ConvertFunction GET_ITEM_VALUE = new ConvertFunction(1, 21);
    public static final ConvertFunction PAIR_TO_STRING = new ConvertFunction(1, 22);
    public static final ConvertFunction PARENT_VIEW = new ConvertFunction(1, 23);
    public static final ConvertFunction LIFECYCLE_OWNER = new ConvertFunction(1, 24);
    // Selects which conversion this instance performs.
    public final int kind;

    /**
     * arity is forwarded to ArityLambda. kind picks the switch branch in invoke, and any value
     * that matches no case falls to the default branch.
     */
    public ConvertFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1) {
        // result stays null, and the last two branches return it when the view has no matching
        // parent or tag.
        Object result = null;
        switch (kind) {
            case 0:
                // Unwraps a WrappedValue. A null argument fails here with NullPointerException.
                return ((WrappedValue) arg1).value;
            case 1:
                Throwable throwable = (Throwable) arg1;
                // KeyedException errors get their key before the text, so the result reads
                // " - <key>: <text>". Other errors get only " - <text>".
                return throwable instanceof KeyedException ? " - " + ((KeyedException) throwable).key + ": " + ThrowableText.messageOrClassName(throwable) : " - ".concat(ThrowableText.messageOrClassName(throwable));
            case 2:
                return " - ".concat(ThrowableText.messageOrClassName((Throwable) arg1));
            case 3:
            case 4:
                // Kinds 3 and 4 both hand the value to EvaluationErrors.format.
                return EvaluationErrors.format(arg1);
            case 5:
                Parameter parameter = (Parameter) arg1;
                // A variadic parameter of type T gives "vararg T", using the type's string form. A
                // plain parameter gives only its typeName.
                return parameter.isVariadic ? "vararg " + parameter.type : parameter.type.typeName;
            case 6:
                return "• ".concat((String) arg1);
            case 7:
                // Numbers are truncated by intValue first, so 1.7 becomes 1 and gives TRUE, while
                // 2 or -1 gives null rather than a Boolean.
                if (arg1 instanceof Number) {
                    int intValue = ((Number) arg1).intValue();
                    if (intValue == 0) {
                        return Boolean.FALSE;
                    } else if (intValue == 1) {
                        return Boolean.TRUE;
                    } else {
                        return null;
                    }
                } else if (arg1 instanceof Boolean) {
                    return (Boolean) arg1;
                } else {
                    throw new ClassCastException("Received value of wrong type");
                }
            case 8:
                // Fractional numbers lose their fraction before reaching ColorUtils.toHexString.
                return ColorUtils.toHexString(((Number) arg1).intValue());
            case 9:
                return Double.valueOf(((Number) arg1).doubleValue());
            case 10:
                // Truncates toward zero, so 3.9 gives 3. Kind 9 above keeps the fraction as a
                // Double.
                return Long.valueOf(((Number) arg1).longValue());
            case 11:
                // Strings go to HexColorParser, a BoxedColor is unwrapped to its int, and null
                // passes through as null. Any other type throws.
                if (arg1 instanceof String) {
                    return HexColorParser.parse((String) arg1);
                } else if (arg1 instanceof BoxedColor) {
                    return Integer.valueOf(((BoxedColor) arg1).value);
                } else if (arg1 != null) {
                    throw new ClassCastException("Received value of wrong type");
                } else {
                    return null;
                }
            case 12:
                // Uri.parse does not validate, so a malformed string still yields a Uri object.
                return Uri.parse((String) arg1);
            case 13:
                return ((Uri) arg1).toString();
            case 14:
                return new ObjectHolder();
            case 15:
                // Returns a one-shot iterator over the sequence. Nothing is consumed until the
                // caller iterates.
                return ((Sequence) arg1).iterator();
            case 16:
                return arg1;
            case 17:
                // Autoboxed to a Boolean, because invoke returns Object.
                return arg1 == null;
            case 18:
                // This kind never returns normally. A limit of -1 joins every id, so ids [3, 7]
                // give "Insertion failed for cards with ids: 3, 7".
                throw new SQLException("Insertion failed for cards with ids: ".concat(CollectionsKt.joinToString((Iterable) arg1, ", ", "", "", -1, "...", null)));
            case 19:
                return ((SingleValue) arg1).value;
            case 20:
                // Same as kind 18, but the message names raw jsons.
                throw new SQLException("Insertion failed for raw jsons with ids: ".concat(CollectionsKt.joinToString((Iterable) arg1, ", ", "", "", -1, "...", null)));
            case 21:
                return ((ValuedItem) arg1).getValue();
            case 22:
                Pair pair = (Pair) arg1;
                // Joins both parts with a slash, so Pair("a", 2) gives "a/2". A null part prints
                // as "null".
                return pair.getFirst() + "/" + pair.getSecond();
            case 23:
                ViewParent parent = ((View) arg1).getParent();
                // Null when the view has no parent or its parent is not itself a View.
                return parent instanceof View ? (View) parent : result;
            default:
                // Null when no tag is set or when the tag is not a LifecycleOwner.
                Object tag = ((View) arg1).getTag(R.id.view_tree_lifecycle_owner);
                return tag instanceof LifecycleOwner ? (LifecycleOwner) tag : result;
        }
    }
}
