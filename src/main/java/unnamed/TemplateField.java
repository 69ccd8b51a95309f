/*
 * An immutable template field tagged NULL, VALUE or REFERENCE; of builds one by precedence and
 * carries the overridable flag onto every result.
 */
package unnamed;

/**
 * One field of a template: absent (kind 0), a value read from the template (kind 1), or a
 * reference (kind 2) naming the data key that gives the value ("$key": "name" in JSON).
 * overridable lets the data replace the field under its own key.
 */
public final class TemplateField {
    public static final int NULL = 0;
    public static final int VALUE = 1;
    public static final int REFERENCE = 2;

    public final int kind;
    public final boolean overridable;
    public final Object value;
    public final String reference;

    public TemplateField(int kind, boolean overridable, Object value, String reference) {
        this.kind = kind;
        this.overridable = overridable;
        this.value = value;
        this.reference = reference;
    }

    /** The field a template gets for key: its value, else its reference, else the parent's, else none. */
    public static TemplateField of(boolean overridable, Object value, String reference, TemplateField parent) {
        // A value wins even when a reference is also given.
        if (value != null) {
            return new TemplateField(VALUE, overridable, value, null);
        }
        if (reference != null) {
            return new TemplateField(REFERENCE, overridable, null, reference);
        }
        if (parent != null) {
            // Inherits the parent's kind, value and reference but not its overridable flag; e.g. a
            // parent REFERENCE to name, with null value and reference given, yields a REFERENCE to
            // name.
            return new TemplateField(parent.kind, overridable, parent.value, parent.reference);
        }
        return new TemplateField(NULL, overridable, null, null);
    }
}
