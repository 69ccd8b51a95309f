/*
 * Gathers the binders and shared helpers a component needs into one immutable record. The
 * constructor stores each argument in its same-named final field, so the set is fixed once built.
 * Callers reach a binder by reading its field; nothing here runs the validator or any binder.
 */
package unnamed;

/**
 * The binders of a component, one per div kind, with the validator that runs before them and the
 * state providers and pager registry they share.
 */
public final class ComponentState {
    public final DivValidator validator;
    public final CompositeBinder imageBinder;
    public final StateBinder textBinder;
    public final ProviderCache environmentCache;
    public final LoaderBinder loaderBinder;
    public final LoaderBinder animatedLoaderBinder;
    public final Environment taggedBinding;
    public final ScaledBinder scaledBinder;
    public final DivConfig configBinder;
    public final DetailBinder detailBinder;
    public final ContainerBinder containerBinder;
    public final StateBinder stateBinder;
    public final TaggedHolder registryTags;
    public final TextFieldBinder textFieldBinder;
    public final DivStorageHelper storageBinder;
    public final Environment scriptBinding;
    public final DivStorageHelper executorBinder;
    public final ProviderState providerState;
    public final BinderRegistry registry;

    /**
     * Arguments are stored as given, with no null checks. Several parameters share a type:
     * loaderBinder and animatedLoaderBinder, textBinder and stateBinder, storageBinder and
     * executorBinder, taggedBinding and scriptBinding. Swapping two of them still compiles, and
     * only their position in this list tells them apart.
     */
    public ComponentState(DivValidator validator, CompositeBinder imageBinder, StateBinder textBinder, ProviderCache environmentCache, LoaderBinder loaderBinder,
            LoaderBinder animatedLoaderBinder, Environment taggedBinding, ScaledBinder scaledBinder, DivConfig configBinder, DetailBinder detailBinder,
            ContainerBinder containerBinder, StateBinder stateBinder, TaggedHolder registryTags, TextFieldBinder textFieldBinder, DivStorageHelper storageBinder,
            Environment scriptBinding, DivStorageHelper executorBinder, ProviderState providerState, BinderRegistry registry) {
        this.validator = validator;
        this.imageBinder = imageBinder;
        this.textBinder = textBinder;
        this.environmentCache = environmentCache;
        this.loaderBinder = loaderBinder;
        this.animatedLoaderBinder = animatedLoaderBinder;
        this.taggedBinding = taggedBinding;
        this.scaledBinder = scaledBinder;
        this.configBinder = configBinder;
        this.detailBinder = detailBinder;
        this.containerBinder = containerBinder;
        this.stateBinder = stateBinder;
        this.registryTags = registryTags;
        this.textFieldBinder = textFieldBinder;
        this.storageBinder = storageBinder;
        this.scriptBinding = scriptBinding;
        this.executorBinder = executorBinder;
        this.providerState = providerState;
        this.registry = registry;
    }
}
