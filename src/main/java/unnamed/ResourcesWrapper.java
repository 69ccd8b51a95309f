/*
 * Builds Resources from another instance's assets, display metrics and configuration, and keeps
 * that instance in base.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Resources that answer as the wrapped ones do (the base for resources with overrides).
 */
public class ResourcesWrapper extends Resources {
    public final Resources base;

    public ResourcesWrapper(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
    }
}
