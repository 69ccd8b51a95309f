package unnamed;

/**
 * Creates view models; a factory that reads creation extras overrides createWithExtras.
 */
public interface ModelFactory {
    ViewModelBase create(Class modelClass);

    default ViewModelBase createWithExtras(Class modelClass, ExtrasMap extras) {
        return create(modelClass);
    }
}
