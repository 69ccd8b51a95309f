/*
 * Serves as the context that expressions are evaluated against, as a binding environment, as a
 * view pool and as a size binder. Evaluation reads variables from store. The pool keeps view
 * sources by tag in fourth, and getView makes views from them. applySize, shared by bindLayout and
 * bindStyle, turns the div's size spec into layout params in pixels.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * What an expression is evaluated against. store holds the variables (a VariableSource for the
 * functions that read variables).
 *
 * The component graph also builds it as a binding environment over four parts (first to fourth),
 * and, with no arguments, as the profiled view pool: first the profiler (a BatchedUpdater, or
 * none), second the record cache, third the span provider, fourth the view sources by tag.
 * As the input binder's base binder it binds backgrounds and borders.
 */
public class Environment extends BaseDivBinder implements LayoutHelper {
    public static final Object Companion = new Object();

    public final Object store;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    /** As a binding environment: the accessibility binder of the views it binds. */
    public Object binder;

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
        // Each binding environment gets its own AccessibilityBinder; the other two constructors
        // leave binder null.
        this.binder = new AccessibilityBinder();
    }

    /**
     * capacity is not used. fourth must already hold a NamedVectorMap, and only the four-argument
     * constructor sets fourth.
     */
    @Override
    public void putEntry(String tag, ViewSource source, int capacity) {
        ((NamedVectorMap) fourth).put(tag, source);
    }

    /**
     * Makes a view of the tag's source. An unknown tag throws IllegalArgumentException.
     */
    @Override
    public View getView(String tag) {
        // Looks the tag up in the same map that putEntry fills.
        ViewSource source = (ViewSource) ((NamedVectorMap) fourth).get(tag);
        if (source == null) {
            throw new IllegalArgumentException("No view source for " + tag);
        }
        return source.createView();
    }

    /**
     * Gives the view the div's size: a fixed side in dp, or match parent / wrap content; an
     * undefined width fills the parent, an undefined height wraps the content.
     */
    public void bindLayout(View view, View divView, DivElement div, ValueResolver resolver) {
        // divView and resolver are not used; only the div's size spec is read.
        applySize(view, div);
    }

    /** Applies the div's size again after a style change; requestLayout also lays the view out. */
    public static void bindStyle(View view, View divView, DivElement div, CardExpressionResolver resolver, boolean requestLayout) {
        applySize(view, div);
        if (requestLayout) {
            view.requestLayout();
        }
    }

    /**
     * A view without layout params gets new ones that match the parent's width and wrap content.
     * Existing params keep any width that the spec leaves unset.
     */
    static void applySize(View view, DivElement div) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both sides are read from the one SizeSpec that div.getHeight() returns.
        SizeSpec size = div.getHeight();
        // Non-negative sizes are dp: 48 at density 2.75 becomes Math.round(132.0) = 132 px.
        // Negative values pass through unscaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep
        // their meaning.
        float density = view.getResources().getDisplayMetrics().density;
        if (size != null && size.width != null) {
            params.width = size.width >= 0 ? Math.round(size.width * density) : size.width;
        }
        // Unlike the width, a missing height is always reset to WRAP_CONTENT, even when the params
        // had another height.
        params.height = size != null && size.height != null ? (size.height >= 0 ? Math.round(size.height * density) : size.height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Setting the params back applies them, including params newly created above.
        view.setLayoutParams(params);
    }
}
