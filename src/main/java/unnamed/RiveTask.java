/*
 * Ties one URL request to the fetcher and listener that handle it, and exposes result as a
 * CompletableFuture that complete settles.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * One animation load: the URL to fetch, the fetcher, an optional listener, and the result that
 * complete() settles.
 */
public final class RiveTask {
    public final RiveFetcher fetcher;
    public final Request request;
    public final Listener listener;
    public final CompletableFuture<FetchResult> result = new CompletableFuture<>();

    public RiveTask(RiveFetcher fetcher, Request request, Listener listener) {
        this.fetcher = fetcher;
        this.request = request;
        this.listener = listener;
    }

    public void complete(FetchResult fetchResult) {
        // Only the first completion counts, because CompletableFuture ignores later ones, so a
        // second call does not replace the result.
        result.complete(fetchResult);
    }

    /** What to load. */
    public static final class Request {
        public final String url;

        public Request(String url) {
            this.url = url;
        }
    }
}
