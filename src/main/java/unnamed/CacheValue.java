/*
 * Abstract start and stop drive a transition, while reverse and isReversible default to a one-way
 * transition that subclasses may override. The static resolvers form one chain. resolveOptional
 * chooses between a data override, a template value and a referenced data key. Every other
 * resolver goes through it and then passes the result on, throws on null, or resolves list items
 * one by one. Template errors are logged to the environment's template keys rather than thrown,
 * except where a required value is missing or a validator rejects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

/**
 * Merged base. As a running transition between two drawable states it starts and stops; a
 * reversible one can also play backwards from where it is. Its static members resolve template
 * fields against the data JSON and make object pools.
 */
public abstract class CacheValue {
    public abstract void start();

    public abstract void stop();

    /**
     * Plays backwards; the default transition cannot, and does nothing.
     */
    public void reverse() {
    }

    /**
     * The false default matches the empty reverse above.
     */
    public boolean isReversible() {
        return false;
    }

    /** A pool of up to size objects that makes a new one with factory when it is empty. */
    public static ObjectPool createPool(int size, Function0 factory) {
        return new ObjectPool(size, factory);
    }

    /**
     * The value of a template field for data: the data's own key when the field is overridable and
     * the data has it, else the template's value (a nested template is resolved), else the data
     * key the field references, else null.
     */
    public static Object resolveOptional(TemplateField field, ParsedCards env, String key, JSONObject data, kotlin.jvm.functions.Function3 reader) {
        // An override needs both conditions: with overridable false, a key present in data is
        // ignored and the template decides.
        if (field.overridable && data.has(key)) {
            return reader.invoke(key, data, env);
        }
        // For a fixed value, a TemplateResolvable is resolved against env and data, and anything
        // else is returned as it is.
        if (field.kind == TemplateField.VALUE) {
            if (field.value instanceof TemplateResolvable) {
                try {
                    return ((TemplateResolvable) field.value).resolve(env, data);
                } catch (ParsingException e) {
                    // A nested template that fails is logged and yields null, so the optional
                    // resolver never throws it; resolve turns that null into missingValue.
                    env.getTemplateKeys().logError(e);
                    return null;
                }
            }
            return field.value;
        }
        // A reference reads the data under the referenced name instead of key, using the same
        // reader.
        if (field.kind == TemplateField.REFERENCE) {
            return reader.invoke(field.reference, data, env);
        }
        // Any other kind contributes nothing.
        return null;
    }

    /** resolveOptional for an expression-valued field. */
    public static Object resolveExpression(TemplateField field, ParsedCards env, String key, JSONObject data, kotlin.jvm.functions.Function3 reader) {
        return resolveOptional(field, env, key, data, reader);
    }

    /** resolveOptional for a nested-template field. */
    public static Object resolveTemplate(TemplateField field, ParsedCards env, String key, JSONObject data, kotlin.jvm.functions.Function3 reader) {
        return resolveOptional(field, env, key, data, reader);
    }

    /** resolve for an expression-valued field. */
    public static Object resolveRequiredExpression(TemplateField field, ParsedCards env, String key, JSONObject data, kotlin.jvm.functions.Function3 reader) {
        return resolve(field, env, key, data, reader);
    }

    /** resolveOptional for a required field: a field that resolves to null throws. */
    public static Object resolve(TemplateField field, ParsedCards env, String key, JSONObject data, kotlin.jvm.functions.Function3 reader) {
        Object value = resolveOptional(field, env, key, data, reader);
        // Null here covers an absent key, an absent reference target, and a nested template that
        // failed and was logged.
        if (value == null) {
            throw ParsingException.missingValue(key);
        }
        return value;
    }
    /**
     * A list-of-templates field for data, as resolveOptional; each template is resolved, one that
     * fails is reported and left out.
     */
    public static java.util.List resolveList(TemplateField field, ParsedCards env, String key, JSONObject data, kotlin.jvm.functions.Function3 reader) {
        // A fixed list is resolved item by item unless the data overrides it; an overridden or
        // referenced list is read whole by the reader through resolveOptional.
        if (field.kind == TemplateField.VALUE && !(field.overridable && data.has(key))) {
            java.util.List list = new java.util.ArrayList();
            for (Object item : (java.util.List) field.value) {
                try {
                    // A failing item is logged and skipped, so the result can be shorter than the
                    // template list; for example, three templates with one failure give two
                    // entries.
                    list.add(((TemplateResolvable) item).resolve(env, data));
                } catch (ParsingException e) {
                    env.getTemplateKeys().logError(e);
                }
            }
            return list;
        }
        // The cast is unchecked: whatever the reader returns for this key is taken as a List.
        return (java.util.List) resolveOptional(field, env, key, data, reader);
    }

    /** resolveList for a required list: none, or one validator rejects, throws. */
    public static java.util.List resolveValidatedList(TemplateField field, ParsedCards env, String key, JSONObject data, ValueValidator validator, kotlin.jvm.functions.Function3 reader) {
        java.util.List list = resolveList(field, env, key, data, reader);
        // Only the reader path can give null; the fixed-list path always returns a list, possibly
        // an empty one.
        if (list == null) {
            throw ParsingException.missingValue(key);
        }
        // The validator sees the list after failed items were dropped, so a size rule applies only
        // to what survived.
        if (!validator.isValid(list)) {
            throw ParsingException.invalidValue(key, list, null);
        }
        return list;
    }

    /** The "transition_triggers" list for data, as resolveOptional; one validator rejects is reported and gives null. */
    public static java.util.List resolveTransitionTriggers(TemplateField field, ParsedCards env, JSONObject data, ValueValidator validator, kotlin.jvm.functions.Function3 reader) {
        // The key is fixed, so an override is looked up under transition_triggers in data.
        java.util.List list = (java.util.List) resolveOptional(field, env, "transition_triggers", data, reader);
        // A null list passes without validation; only a present list that the validator rejects is
        // logged and discarded, so triggers never make parsing fail.
        if (list != null && !validator.isValid(list)) {
            env.getTemplateKeys().logError(ParsingException.invalidValue("transition_triggers", list, null));
            return null;
        }
        return list;
    }
}
