/*
 * Its single method, get, takes no arguments and returns an Object.
 */
package unnamed;

/**
 * Gives a value each time it is asked, as a provider does.
 */
public interface CursorSource {
    Object get();
}
