/*
 * Contract for items that expose one value.
 */
package unnamed;

/**
 * An item whose value getValue() gives.
 */
public interface ValuedItem {
    Object getValue();
}
