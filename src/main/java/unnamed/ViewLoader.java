/*
 * Holds what loading a card into its view needs, all fixed at construction: the provider of the
 * component binder, settings of unstated type, the visibility tracker, the storage helper, the
 * pool constants and the value wrapper.
 */
package unnamed;

/**
 * Loads a card into its view: the component binder (resolved on first use), visibility tracking,
 * storage and pooling.
 */
public final class ViewLoader {
    public final InstanceProvider componentBinder;
    /**
     * settings is typed Object, so each user must cast it to the type it expects.
     */
    public final Object settings;
    public final VisibilityTracker tracker;
    public final DivStorageHelper storageHelper;
    public final PoolConstants constants;
    public final ValueWrapper wrapper;

    /**
     * No argument is checked for null here.
     */
    public ViewLoader(InstanceProvider componentBinder, Object settings, VisibilityTracker tracker, DivStorageHelper storageHelper, PoolConstants constants, ValueWrapper wrapper) {
        this.componentBinder = componentBinder;
        this.settings = settings;
        this.tracker = tracker;
        this.storageHelper = storageHelper;
        this.constants = constants;
        this.wrapper = wrapper;
    }
}
