/*
 * A single-method interface, implementable as a lambda over start, end and extra.
 */
package unnamed;

/**
 * The context of a div view that makes the instance a holder's range is shown with.
 */
public interface DivContext {
    Object create(int start, int end, Object extra);
}
