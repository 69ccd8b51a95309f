/*
 * Gives access to the HeldState that an object holds.
 */
package unnamed;

public interface Holder {
    HeldState getHolder();
}
