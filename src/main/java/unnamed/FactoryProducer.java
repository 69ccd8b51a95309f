package unnamed;

/**
 * Gives a lazy view model its factory when first needed.
 */
public interface FactoryProducer extends Producer {
}
