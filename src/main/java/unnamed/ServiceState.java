package unnamed;

/**
 * One character slot of an input mask; DynamicPlaceholder is the slot the user types into.
 */
public abstract class ServiceState {
}
