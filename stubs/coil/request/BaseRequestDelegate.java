// Stand-in for Coil's coil.request.BaseRequestDelegate (AAR only, internal).
package coil.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

import unnamed.RequestDelegate;

/**
 * Cancels a request's job when its lifecycle is destroyed while it runs.
 */
public final class BaseRequestDelegate implements RequestDelegate, LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final Job job;

    public BaseRequestDelegate(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void start() {
        // A null lifecycle is skipped here in this stub, unlike Coil, whose constructor takes a
        // lifecycle that is never null.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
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
