/*
 * Stateless; DEFAULT is a shared instance created when the class loads.
 */
package unnamed;

/**
 * The creator TextStyle names as its default; a style's JSON is read by DivFontTemplate.
 */
public final class DefaultOffset {
    public static final DefaultOffset DEFAULT = new DefaultOffset();
}
