package unnamed;

/**
 * Gives a lazy view model its store or its initial extras when first needed.
 */
public interface OwnerProducer extends Producer {
}
