/*
 * Wraps a themed context so that it carries its own Div2Component, built from the given config and
 * a fresh theme config stamped with the current uptime. A layout inflater request gets one
 * inflater per wrapper, created lazily, cloned to this wrapper and given an InflaterFactory. Every
 * other service comes from the wrapped themed context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.yandex.div.core.dagger.Div2Component;

public final class DivContextWrapper extends ContextWrapper {
    public final ContextCallbacks callbacks;
    public final Div2Component div2Component;
    public volatile LayoutInflater inflater;
    public final ContextThemeWrapper themedContext;

    public DivContextWrapper(ContextThemeWrapper context, DivConfig config, ContextCallbacks callbacks) {
        super(context);
        Div2Component.Builder builder = DivKitProvider.INSTANCE.forContext(context).component.div2Component();
        builder.baseContext(context);
        builder.componentConfig(config);
        builder.demoTheme();
        // The time passed here is uptime in milliseconds, the same clock that stamps readyTime
        // below.
        builder.themeConfig(new ThemeConfig(SystemClock.uptimeMillis()));
        builder.configHolder(config.primaryDependency);
        builder.divConfig(config.secondaryDependency);
        Div2Component build = builder.build();
        this.themedContext = context;
        this.div2Component = build;
        this.callbacks = callbacks;
        ThemeConfig themeConfig = this.div2Component.getThemeConfig();
        // Only a negative readyTime is replaced with the current uptime; a zero or positive value
        // the component already holds is kept.
        if (themeConfig.readyTime < 0) {
            themeConfig.readyTime = SystemClock.uptimeMillis();
        }
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            LayoutInflater layoutInflater = this.inflater;
            if (layoutInflater == null) {
                // Double-checked locking: the volatile field is read again under the lock so that
                // two threads can't both create an inflater.
                synchronized (this) {
                    layoutInflater = this.inflater;
                    if (layoutInflater == null) {
                        // cloneInContext(this) makes views inflated through this inflater get this
                        // wrapper as their context, and the factory receives the wrapper as well.
                        LayoutInflater inflateInflater = LayoutInflater.from(this.themedContext).cloneInContext(this);
                        inflateInflater.setFactory2(new InflaterFactory(0, DivContextWrapper.this));
                        layoutInflater = inflateInflater;
                        this.inflater = inflateInflater;
                    }
                }
            }
            return layoutInflater;
        }
        return this.themedContext.getSystemService(name);
    }
}
