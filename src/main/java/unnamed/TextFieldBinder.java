/*
 * Holds what binding an input div needs: the environment, the card data holder, value resolution,
 * the script cache, a value wrapper and two text scaling settings, all fixed at construction.
 */
package unnamed;

/**
 * Binds input divs: the entered text goes to the card's variables through the script cache.
 */
public final class TextFieldBinder {
    public final Environment environment;
    public final DataHolder dataHolder;
    public final ValueResolver resolver;
    public final ScriptCache scriptCache;
    public final ValueWrapper wrapper;
    /**
     * scale and textScaling are stored exactly as given; nothing in this class applies them.
     */
    public final float scale;
    public final boolean textScaling;

    public TextFieldBinder(Environment environment, DataHolder dataHolder, ValueResolver resolver, ScriptCache scriptCache, ValueWrapper wrapper, float scale, boolean textScaling) {
        this.environment = environment;
        this.dataHolder = dataHolder;
        this.resolver = resolver;
        this.scriptCache = scriptCache;
        this.wrapper = wrapper;
        this.scale = scale;
        this.textScaling = textScaling;
    }
}
