/*
 * A Function0 whose invoke returns the private shared preferences named assertion_reporter.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers by kind; kind 0 opens the assertion reporter's preferences, which hold the
 * frame keys of muted assertions.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // owner must be an AssertionReporter whose context is the Application, or the casts throw
        // ClassCastException.
        Application application = (Application) ((AssertionReporter) owner).context;
        // Each call asks for the preferences again; caching is left to whoever holds this
        // function.
        return application.getSharedPreferences("assertion_reporter", Context.MODE_PRIVATE);
    }
}
