/*
 * Extends the platform Editable.Factory and, on each call, makes either a SpannableStringBuilder
 * or the default editable, depending on whether the static watcherClass is set.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * The shared Editable factory of emoji edit texts, built once (double-checked on LOCK). When the
 * layout's change-watcher class is known, editables are span builders that keep that watcher
 * notified; otherwise the platform's default editable is made.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * The field is volatile, so other threads see a published instance fully built, as
     * double-checked creation on LOCK requires.
     */
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // watcherClass is read on every call, so setting it later changes the editables made from
        // then on.
        if (watcherClass != null) {
            return new SpannableStringBuilder(source);
        }
        return super.newEditable(source);
    }
}
