/*
 * Lets a caller cancel an image load without knowing which loader started it. The constructor
 * stores the loader, its target and a kind number, and cancel casts both loader and target to the
 * types that kind implies. A handle built with a loader or target that does not match its kind
 * fails with a ClassCastException when cancel runs.
 */
package unnamed;

/**
 * The handle of a load started by an image loader: kinds 0 (bitmap) and 1 (animated image) clear
 * the Glide target, kind 2 cancels the Picasso-style request of the target and stops tracking it, kind 3 cancels
 * the load's coroutine job.
 */
public final class LoadDisposable implements LoadHandle {
    public final ImageLoader loader;
    public final Object target;
    public final int kind;

    public LoadDisposable(ImageLoader loader, Object target, int kind) {
        this.loader = loader;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void cancel() {
        // Kind 3 stores the coroutine Job itself as the target, and passing null cancels it
        // without a specific cause.
        if (this.kind == 3) {
            ((kotlinx.coroutines.Job) this.target).cancel(null);
        } else if (this.kind == 2) {
            // The engine request is cancelled before the target is dropped from the dispatcher's
            // targets, so the dispatcher no longer tracks a target whose request is gone. Reading
            // lazyEngine through getValue may build the engine first.
            PicassoImageLoader picasso = (PicassoImageLoader) this.loader;
            ((ImageEngine) picasso.lazyEngine.getValue()).cancelRequest((UriBitmapTarget) this.target);
            picasso.dispatcher.targets.remove(this.target);
        } else {
            // Any kind other than 2 or 3, not only 0 and 1, takes this branch.
            GlideImageLoader glide = (GlideImageLoader) this.loader;
            com.bumptech.glide.Glide.with(glide.context).clear((ResultSubscriber) this.target);
        }
    }
}
