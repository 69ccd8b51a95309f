package unnamed;

import android.view.View;

/**
 * What an expression is evaluated against. store holds the variables (a VariableSource for the
 * functions that read variables).
 *
 * The component graph also builds it as a binding environment over four parts (first to fourth),
 * and, with no arguments, as the profiled view pool: first the profiler (a BatchedUpdater, or
 * none), second the record cache, third the span provider, fourth the view sources by tag.
 */
public class Environment implements LayoutHelper {
    public static final Object Companion = new Object();

    public final Object store;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public Environment(Object store) {
        this.store = store;
    }

    public Environment() {
        this.store = null;
    }

    public Environment(Object first, Object second, Object third, Object fourth) {
        this.store = null;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void putEntry(String tag, ViewSource source, int capacity) {
        ((NamedVectorMap) fourth).put(tag, source);
    }

    /**
     * Makes a view of the tag's source. An unknown tag throws IllegalArgumentException.
     */
    @Override
    public View getView(String tag) {
        ViewSource source = (ViewSource) ((NamedVectorMap) fourth).get(tag);
        if (source == null) {
            throw new IllegalArgumentException("No view source for " + tag);
        }
        return source.createView();
    }
}
