// Stand-in for Coil's coil.request.ViewTargetRequestDelegate (AAR only, internal).
package coil.request;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import coil.target.GenericViewTarget;

import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import unnamed.ImageRequest;
import unnamed.RequestDelegate;

/**
 * Binds a request to its target's view: a request whose view is not attached does not run, a new
 * request on a view cancels the one before, and the lifecycle's end cancels it. The loader and the
 * request are the caller's; the delegate works on the target, the lifecycle and the job.
 */
public final class ViewTargetRequestDelegate implements RequestDelegate, LifecycleEventObserver {
    /** The running request's job, by view. */
    public static final WeakHashMap<View, Job> JOBS = new WeakHashMap<>();

    private final GenericViewTarget target;
    private final Lifecycle lifecycle;
    private final Job job;

    public ViewTargetRequestDelegate(Object imageLoader, ImageRequest request, GenericViewTarget target, Lifecycle lifecycle, Job job) {
        // imageLoader and request are ignored; Coil keeps both to restart the request when the
        // view reattaches.
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void assertActive() {
        if (!target.getView().isAttachedToWindow()) {
            // Coil records this delegate on the view before throwing; this stub only throws.
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public void start() {
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        Job previous;
        synchronized (JOBS) {
            previous = JOBS.put(target.getView(), job);
        }
        if (previous != null && previous != job) {
            previous.cancel(null);
        }
    }

    @Override
    public void complete() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            job.cancel(null);
        }
    }
}
