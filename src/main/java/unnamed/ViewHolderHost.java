/*
 * Holds one of three setups, each picked by its constructor: an executor for background loading; a
 * themed context, kind and pool factory for a div view; or a list and a status text for a
 * benchmark screen. The fields a constructor does not use stay null or 0. A caller must therefore
 * read only the fields of the setup it built.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

/**
 * The host of the views that loaders fill, with the executor their background work runs on.
 */
public final class ViewHolderHost {
    public static final Object Companion = new Object();

    public final ExecutorService executor;

    public final ContextThemeWrapper context;

    /**
     * Stays 0 unless the div-view constructor sets it.
     */
    public final int kind;

    public final PoolFactory poolFactory;

    /** A benchmark screen's list and the text its steps are shown in. */
    public final View listView;
    public final TextView statusView;

    public ViewHolderHost(ExecutorService executor) {
        // The executor setup leaves the context, pool factory and both views null.
        this.executor = executor;
        this.context = null;
        this.kind = 0;
        this.poolFactory = null;
        this.listView = null;
        this.statusView = null;
    }

    /**
     * A div view's host (kind 23) over the component's base context and view pool factory.
     */
    public ViewHolderHost(ContextThemeWrapper context, int kind, PoolFactory poolFactory) {
        this.executor = null;
        this.context = context;
        this.kind = kind;
        this.poolFactory = poolFactory;
        this.listView = null;
        this.statusView = null;
    }

    public ViewHolderHost(View listView, TextView statusView) {
        this.executor = null;
        this.context = null;
        this.kind = 0;
        this.poolFactory = null;
        this.listView = listView;
        this.statusView = statusView;
    }

    public void showStatus(CharSequence text) {
        // Only the list-and-status constructor sets statusView; the other two leave it null, so
        // this must be called only on a host built that way.
        statusView.setText(text);
    }
}
