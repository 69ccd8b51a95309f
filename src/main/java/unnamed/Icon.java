/*
 * Wraps a platform drawable Icon. The field needs its full name because this class's own simple
 * name, Icon, shadows the platform one.
 */
package unnamed;

/**
 * An icon carried in options: the platform icon it was written as.
 */
public final class Icon {
    public final android.graphics.drawable.Icon icon;

    public Icon(android.graphics.drawable.Icon icon) {
        this.icon = icon;
    }
}
