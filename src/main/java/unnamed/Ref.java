/*
 * Holds one mutable element, which is null until set.
 */
package unnamed;

/**
 * A mutable cell that a lambda or coroutine shares with the code that made it.
 */
public final class Ref<T> {
    public T element;
}
