/*
 * Implements the loader's coroutine as a hand-written state machine: label 0 is the first run, and
 * label 1 is the resumption after the IO block. Before any work, the first run publishes a
 * LoadDisposable built from the coroutine's Job into result, so the caller can cancel while the
 * fetch is under way. The fetch-and-decode block returns failures as values instead of throwing
 * them, and the code after withContext turns them into onError. A failed load therefore never
 * fails the coroutine itself, and either callback runs back in the calling context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The coroutine of PicassoImageLoader.loadAnimatedImage: stores a handle that cancels it, fetches
 * and decodes the image on the IO dispatcher, then gives the callback an AnimatedImage or an
 * error.
 */
public final class AnimatedLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParcelUtils callback;
    public final String url;
    public final PicassoImageLoader loader;
    public final Ref result;
    public int label;

    public AnimatedLoadJob(ParcelUtils callback, String url, PicassoImageLoader loader, Ref result, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.url = url;
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance is built for each start, so label and state never carry over between
        // runs.
        return new AnimatedLoadJob(this.callback, this.url, this.loader, this.result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnimatedLoadJob) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                Job job = this.getContext().get(Job.Key);
                this.result.element = new LoadDisposable(this.loader, job, 3);
                // label is set before withContext may suspend, so a resumption enters case 1
                // instead of repeating the setup.
                this.label = 1;
                // The block returns the decoded image, or the exception that stopped it.
                Function2<Object, Object, Object> fetch = (scope, continuation) -> {
                    try {
                        Uri uri = Uri.parse(this.url);
                        byte[] data = this.loader.client.fetch(this.loader.appContext, uri);
                        Bitmap firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // decodeByteArray gives null for bytes it cannot decode; throwing here
                        // sends that case to onError too.
                        if (firstFrame == null) {
                            throw new IOException("Cannot decode the image at " + this.url);
                        }
                        return new AnimatedImage(this.loader.appContext.getResources(), firstFrame, data);
                    } catch (Exception e) {
                        return e;
                    }
                };
                outcome = BuildersKt.withContext(Dispatchers.getIO(), fetch, this);
                // On suspension the marker goes back to the caller; the IO block's value arrives
                // later as outcome in case 1.
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure result delivered on resumption is rethrown here, skipping both
                // callbacks.
                ResultKt.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (outcome instanceof Exception) {
            this.callback.onError();
        } else {
            this.callback.onSuccess((Drawable) outcome);
        }
        return Unit.INSTANCE;
    }
}
