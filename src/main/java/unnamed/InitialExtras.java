package unnamed;

/**
 * Creation extras handed to a view model factory: values by key.
 */
public abstract class InitialExtras extends ViewModelExtras {
}
