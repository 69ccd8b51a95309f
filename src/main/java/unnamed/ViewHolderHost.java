package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The host of the views that loaders fill, with the executor their background work runs on.
 */
public final class ViewHolderHost {
    public static final Object Companion = new Object();

    public final ExecutorService executor;

    public ViewHolderHost(ExecutorService executor) {
        this.executor = executor;
    }
}
