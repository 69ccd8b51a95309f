/*
 * A mutable flag holder: value is false until a decode sets it.
 */
package unnamed;

/**
 * Set by a decode when the image was decoded below its full size.
 */
public final class DecodeState {
    public boolean value;
}
