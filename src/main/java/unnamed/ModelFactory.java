/*
 * View model factory interface; only create must be implemented, since createWithExtras defaults
 * to ignoring the extras and calling create.
 */
package unnamed;

/**
 * Makes view models of a class, optionally from creation extras.
 */
public interface ModelFactory {
    ViewModelBase create(Class modelClass);

    /**
     * Factories that take no extras build the model from its class alone.
     */
    default ViewModelBase createWithExtras(Class modelClass, ViewModelExtras extras) {
        return create(modelClass);
    }
}
