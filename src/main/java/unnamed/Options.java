/*
 * Immutable carrier of one option set's settings: thirty-nine values go in a fixed order to the
 * single constructor and are exposed as public final fields, with no logic of their own. The
 * primitive fields always hold a value. The boxed Boolean, Integer, Long and Float fields may be
 * null, which is the shape ParcelReading's nullable readers produce when they read a 0 marker.
 */
package unnamed;

import java.util.List;

/**
 * A set of options, as ParcelableOptions builds it from a Parcel. Every field is fixed at
 * construction; the lists are kept, not copied.
 */
public final class Options {
    public final int mode;

    /**
     * entries, children, typeIds, properties and tags are raw Lists, so this class fixes neither
     * their element types nor their mutability.
     */
    public final List entries;

    public final CharSequence label;

    public final CharSequence summary;

    public final CharSequence description;

    public final String packageName;

    public final Icon startIcon;

    public final Icon endIcon;

    public final boolean visible;

    /**
     * Boxed, so null is distinct from false. Callers must test for null before unboxing, or
     * auto-unboxing throws NullPointerException.
     */
    public final Boolean checked;

    public final boolean expanded;

    public final boolean selectable;

    public final boolean removable;

    /**
     * locked through persistent have the same three states as checked: true, false or null.
     */
    public final Boolean locked;

    public final Boolean hidden;

    public final Boolean required;

    public final Boolean readOnly;

    public final Boolean focusable;

    public final Boolean clickable;

    public final Boolean persistent;

    public final List children;

    public final NormalizedRect extra;

    /**
     * The size bounds, weight and padding are boxed, so null is distinct from 0 and must be
     * checked before arithmetic.
     */
    public final Integer minWidth;

    public final Integer maxWidth;

    public final Float weight;

    public final Integer minHeight;

    public final Integer maxHeight;

    public final Integer padding;

    public final boolean cancelable;

    /**
     * Timestamps are boxed longs: null is distinct from 0, and unboxing a null one throws
     * NullPointerException.
     */
    public final Long createdAt;

    public final Long updatedAt;

    public final Long expiresAt;

    public final Integer priority;

    public final List typeIds;

    public final List properties;

    public final SpanSize dimension;

    public final Icon thumbnail;

    public final Integer gravity;

    public final List tags;

    /**
     * Arguments go straight into fields with no checks or copies, so callers must pass them in
     * exactly this order. Many neighbours share a type, for example the Boolean run from locked to
     * persistent, so a swapped pair still compiles.
     */
    public Options(
            int mode,
            List entries,
            CharSequence label,
            CharSequence summary,
            CharSequence description,
            String packageName,
            Icon startIcon,
            Icon endIcon,
            boolean visible,
            Boolean checked,
            boolean expanded,
            boolean selectable,
            boolean removable,
            Boolean locked,
            Boolean hidden,
            Boolean required,
            Boolean readOnly,
            Boolean focusable,
            Boolean clickable,
            Boolean persistent,
            List children,
            NormalizedRect extra,
            Integer minWidth,
            Integer maxWidth,
            Float weight,
            Integer minHeight,
            Integer maxHeight,
            Integer padding,
            boolean cancelable,
            Long createdAt,
            Long updatedAt,
            Long expiresAt,
            Integer priority,
            List typeIds,
            List properties,
            SpanSize dimension,
            Icon thumbnail,
            Integer gravity,
            List tags) {
        this.mode = mode;
        this.entries = entries;
        this.label = label;
        this.summary = summary;
        this.description = description;
        this.packageName = packageName;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.visible = visible;
        this.checked = checked;
        this.expanded = expanded;
        this.selectable = selectable;
        this.removable = removable;
        this.locked = locked;
        this.hidden = hidden;
        this.required = required;
        this.readOnly = readOnly;
        this.focusable = focusable;
        this.clickable = clickable;
        this.persistent = persistent;
        this.children = children;
        this.extra = extra;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.weight = weight;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.padding = padding;
        this.cancelable = cancelable;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.typeIds = typeIds;
        this.properties = properties;
        this.dimension = dimension;
        this.thumbnail = thumbnail;
        this.gravity = gravity;
        this.tags = tags;
    }
}
