/*
 * Adapts custom divs of type "custom_video" to VideoPlayerView instances that share one
 * VideoPreloader. createView builds the view from the div's video config, and bindView attaches it
 * to the preloader. startLoad preloads the video in a coroutine on the preloader's scope, and
 * unbindView tears down the player the preloader kept for that view. A view of any other type is
 * only warned about, and only when logging is on.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class CustomVideoFactory implements CustomViewAdapter {
    public final VideoPreloader preloader;

    public CustomVideoFactory(VideoPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public final boolean supportsType(String type) {
        // The match is exact and case-sensitive, and a null type fails with NullPointerException.
        return type.equals("custom_video");
    }

    @Override
    public final void bindView(View view, CustomDiv div, DivHostView divView, CardExpressionResolver resolver, StatePath path) {
        if (view instanceof VideoPlayerView) {
            this.preloader.attachToView((VideoPlayerView) view, TreeBuilder.videoConfigOf(div));
        } else if (BaseFunction.loggingEnabled) {
            BaseFunction.warn("Wrong view type");
        }
    }

    @Override
    public final LoadReference startLoad(CustomDiv div, LoadCallback callback) {
        VideoConfig config = TreeBuilder.videoConfigOf(div);
        PreloadCallback preloadCallback = new PreloadCallback(0, callback);
        VideoPreloader preloader = this.preloader;
        preloader.getClass();
        PreloadTask task = new PreloadTask(preloader, config, preloadCallback, null);
        // The coroutine starts at once with DEFAULT start and no extra context; the returned
        // JobReference wraps its Job.
        Job job = BuildersKt.launch(preloader.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        return new JobReference(1, job);
    }

    @Override
    public final View createView(CustomDiv div, DivHostView divView, CardExpressionResolver resolver, StatePath path) {
        Context context2 = divView.getContext();
        VideoConfig config = TreeBuilder.videoConfigOf(div);
        return new VideoPlayerView(context2, config.playerMode, this.preloader);
    }

    @Override
    public final void unbindView(View view, CustomDiv div) {
        if (view instanceof VideoPlayerView) {
            VideoPreloader preloader = this.preloader;
            VideoPlayerView videoPlayerView = (VideoPlayerView) view;
            // Linear search for the first holder equal to the view's current view model; the
            // do-while leaves next null when the list runs out without a match.
            ArrayList players = preloader.players;
            Iterator iterator = players.iterator();
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (!CommonUtils.areEqual((PlayerHolder) next, videoPlayerView.getViewModel()));
            PlayerHolder model = (PlayerHolder) next;
            // The matching holder is released and removed from the preloader's list, so a later
            // search won't find it.
            if (model != null) {
                model.release();
                players.remove(model);
            }
            // After that the view itself is detached: its model is unbound, its coroutine scope
            // cancelled, its player view emptied and its model cleared. Last, its activity
            // lifecycle callbacks are unregistered from the application.
            VideoViewModel viewModel = videoPlayerView.viewModel;
            if (viewModel != null) {
                videoPlayerView.unbindPlayer(viewModel);
            }
            CoroutineScopeKt.cancel(videoPlayerView.scope, null);
            videoPlayerView.playerView.setPlayer(null);
            videoPlayerView.viewModel = null;
            Application application = (Application) videoPlayerView.getContext().getApplicationContext();
            application.unregisterActivityLifecycleCallbacks(videoPlayerView.lifecycleCallbacks);
        } else {
            if (BaseFunction.loggingEnabled) {
                BaseFunction.warn("Wrong view type");
            }
        }
    }
}
