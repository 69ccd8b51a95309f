/*
 * Static helpers shared across the program: null-safe equality, checks and deep copies of path
 * data, a log-level gate in front of android.util.Log, okio select options, a layout-direction
 * test, and template-field readers that pass through to SharedHelpers and JsonFieldReader. The
 * only shared state is the volatile minLogLevel, read on every log call.
 */
package unnamed;

import android.util.Log;

import okio.ByteString;
import okio.Options;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Null-safe equality.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Whether the two path data can morph into each other: same length, and each pair of nodes
     * has the same command and as many parameters.
     */
    public static boolean canMorph(PathNode[] nodesFrom, PathNode[] nodesTo) {
        // Null on either side counts as not morphable rather than throwing.
        if (nodesFrom == null || nodesTo == null) {
            return false;
        }
        if (nodesFrom.length != nodesTo.length) {
            return false;
        }
        for (int i = 0; i < nodesFrom.length; i++) {
            // Parameter values are not compared, so two nodes of the same type with two params
            // each match whatever their numbers.
            if (nodesFrom[i].type != nodesTo[i].type || nodesFrom[i].params.length != nodesTo[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * A copy of the path data whose nodes share nothing with the source's; null stays null.
     */
    public static PathNode[] deepCopyNodes(PathNode[] source) {
        if (source == null) {
            return null;
        }
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathNode(source[i]);
        }
        return copy;
    }

    /**
     * The lowest level that is logged: 1 debug, 2 warning, 3 info (the send-beacon worker's
     * levels). Debug messages are off unless this is lowered to 1.
     */
    public static volatile int minLogLevel = 2;

    /**
     * With the default minLogLevel of 2, isLoggable(1) is false while 2 and 3 are true, so
     * logDebug prints nothing and logWarning prints.
     */
    public static boolean isLoggable(int level) {
        return level >= minLogLevel;
    }

    public static void logDebug(String tag, String message) {
        if (isLoggable(1)) {
            Log.d(tag, message);
        }
    }

    public static void logWarning(String tag, String message, Throwable error) {
        if (isLoggable(2)) {
            Log.w(tag, message, error);
        }
    }

    /**
     * Builds okio select options from already encoded names: a source's select() then returns the
     * index of the name its next bytes match.
     */
    public static Options buildOptions(ImmutableBytes[] names) {
        // Option indices follow the order of names, so select() returning 2 means names[2]
        // matched.
        ByteString[] byteStrings = new ByteString[names.length];
        for (int i = 0; i < names.length; i++) {
            byteStrings[i] = ByteString.of(names[i].data);
        }
        return Options.of(byteStrings);
    }

    /**
     * True when the view is laid out right to left.
     */
    public static boolean isLayoutRtl(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** A string expression field of a template (see SharedHelpers.readExpressionField). */
    public static TemplateField readField(org.json.JSONObject json, String key, boolean overridable, TemplateField parent, TemplateKeys logger, HandlerCallback typeHelper) {
        // Uses the identity converter and the default validator, so the value is kept as read;
        // typeHelper and logger are passed in the order SharedHelpers expects, not this method's
        // order.
        return SharedHelpers.readExpressionField(json, key, overridable, parent, ConvertFunction.IDENTITY, typeHelper, logger, Validators.DEFAULT);
    }

    /** An expression field of a template (see SharedHelpers.readExpressionField). */
    public static TemplateField readExpressionField(org.json.JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        // Forwards everything unchanged except the order: typeHelper moves before logger and
        // validator goes last.
        return SharedHelpers.readExpressionField(json, key, overridable, parent, converter, typeHelper, logger, validator);
    }

    /**
     * readExpressionField for a required field: none under key, "$key" or parent throws unless the
     * field is overridable (the data may give it).
     */
    public static TemplateField readRequiredExpressionField(org.json.JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        TemplateField field = readExpressionField(json, key, overridable, parent, converter, validator, logger, typeHelper);
        // Kind TemplateField.NULL means nothing was found; an overridable field is returned in
        // that state, leaving the value to the data.
        if (field.kind == TemplateField.NULL && !overridable) {
            throw ParsingException.missingValue(key);
        }
        return field;
    }

    /**
     * A nested-template field: creator(env, object) for the object under key (a failure is
     * reported to logger), else its "$key" reference, else parent's.
     */
    public static TemplateField readTemplateField(org.json.JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        Object value = null;
        // optJSONObject gives null both when the key is missing and when it holds a non-object, so
        // a string or array under key yields no value here.
        org.json.JSONObject object = json.optJSONObject(key);
        if (object != null) {
            try {
                value = creator.invoke(env, object);
            } catch (ParsingException e) {
                logger.logError(e);
            }
        }
        return TemplateField.of(overridable, value, JsonFieldReader.readReference(json, key), parent);
    }
}
