/*
 * Builds the shared engine component lazily and keeps it for the life of the process. forContext
 * must be called before component is read: the first call builds it, and later calls return at
 * once.
 */
package unnamed;

import android.content.Context;

import com.yandex.div.core.dagger.DivKitComponent;
import com.yandex.div.core.dagger.Yatagan$DivKitComponent;

import java.util.concurrent.Executors;

/**
 * The app's engine: its application component is built once, from the application context of the
 * first context asked for, with metrics off.
 */
public final class DivKitProvider {
    public static final DivKitProvider INSTANCE = new DivKitProvider();

    public volatile DivKitComponent component;

    public DivKitProvider forContext(Context context) {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check stops two threads that both saw null from building two components.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    LazyValue coreConfig = new LazyValue(() -> new ResolvedDependencies(false, null, null,
                            new ResolvedDependencies.Settings(new LazyValue(() -> new SpanSource() {
                            }))));
                    DivModule module = new DivModule(coreConfig, null, Executors.newSingleThreadExecutor());
                    // The application context is used so the component does not keep the caller's
                    // activity alive.
                    component = Yatagan$DivKitComponent.builder().context(context.getApplicationContext()).module(module).build();
                }
            }
        }
        return this;
    }
}
