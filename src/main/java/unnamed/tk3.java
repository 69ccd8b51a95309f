package unnamed;

/**
 * A mutable holder of one value, empty (null) when created.
 */
public final class tk3 {
    public Object a;
}
