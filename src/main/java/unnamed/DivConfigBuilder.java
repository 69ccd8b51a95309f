/*
 * Collects settings in public mutable fields. build then copies them into a fresh DivConfig,
 * filling defaults for fonts, tagged values and the image loader. Each call to build makes a new
 * config and new default objects.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Collects a screen's div configuration: action handler, extensions and fonts (by family, over the
 * system typefaces by default), and what runs the transition of a state change.
 */
public final class DivConfigBuilder {
    public final Context context;
    public final DivDefaults defaults;
    /**
     * Starts empty. build copies it, so extensions added after a build do not reach that config.
     */
    public final ArrayList extensions = new ArrayList();
    public DefaultMapper handler;
    public FontProvider fontProvider;
    /** Extra font providers by family name. */
    public Map extraFontProviders;
    /** Told the timings of the views made with this configuration; may be null. */
    public ViewObserver viewObserver;
    public ConfigFlag configFlag;
    public CustomContainerAdapter customContainerAdapter;
    public TaggedHolder taggedHolder;
    public TaggedHolder holder;
    public ExecutorService executor;
    public ActivityImageProvider altImageProvider;
    public ImageLoaderWrapper imageLoader;
    public boolean enabled;

    public DivConfigBuilder(Context context, DivDefaults defaults) {
        this.context = context;
        this.defaults = defaults;
    }

    /** Extensions are kept in the order they are added. */
    public void addExtension(ExtensionHandler extension) {
        this.extensions.add(extension);
    }

    /**
     * The screen's switches reach the fields the component graph reads: enabled sends the beacons
     * of taps and visibility actions (beaconConfig); the flag mask's bits 2, 4 and 8 turn on
     * visibility tracking, click tracking and pooling, in the order the graph hands them to the
     * analytics collector.
     */
    public DivConfig build() {
        DivConfig config = new DivConfig();
        config.beaconConfig = this.enabled;
        // With no flag set, the three switches keep their DivConfig defaults. Example: flags 6
        // turns on visibility and click tracking and leaves pooling off.
        if (this.configFlag != null) {
            config.visibilityTrackingEnabled = (this.configFlag.flags & 2) != 0;
            config.clickTrackingEnabled = (this.configFlag.flags & 4) != 0;
            config.poolingEnabled = (this.configFlag.flags & 8) != 0;
        }
        config.handler = this.handler;
        config.fontProvider = this.fontProvider;
        config.extraFontProviders = this.extraFontProviders;
        // A null map becomes an empty map here, while extraFontProviders itself stays null.
        config.taggedValues = this.extraFontProviders != null ? this.extraFontProviders : Collections.emptyMap();
        TypefaceProvider system = new SystemTypefaceProvider();
        // Without a font provider, a method reference to a new SystemTypefaceProvider's
        // getForStyle serves instead.
        config.valueResolver = this.fontProvider != null ? this.fontProvider : system::getForStyle;
        config.stateHandler = this.taggedHolder;
        // The default loader is built from this builder's context, with the argument 2.
        config.imageLoader = this.imageLoader != null ? this.imageLoader : new ImageLoaderWrapper(new ImageProvider(context), new ConfigStorage(context), 2);
        // An unmodifiable copy: neither later adds to this builder nor writes through the config
        // can change its list.
        config.extensions = Collections.unmodifiableList(new ArrayList(this.extensions));
        // A custom container adapter yields a video factory over its preloader; without one the
        // field stays null.
        config.customViewAdapter = this.customContainerAdapter != null ? new CustomVideoFactory(this.customContainerAdapter.preloader) : null;
        return config;
    }
}
