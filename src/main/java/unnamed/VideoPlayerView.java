/*
 * FrameLayout that shows video through a PlayerView, with a poster ImageView stacked above it. On
 * attach it binds an existing view model's player or hands its stored config to the preloader; on
 * detach it unbinds, shows the poster and drops the view model. Binding launches a PlayCoroutine
 * in a main-thread scope, and unbinding cancels that scope's child jobs, so the scope stays usable
 * for the next bind. Activity lifecycle callbacks are registered only while the view is attached.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class VideoPlayerView extends FrameLayout {
    public VideoConfig config;
    public Job playJob;
    public VideoViewModel viewModel;
    public final VideoPreloader preloader;
    public final ContextScope scope;
    public final PlayerView playerView;
    public final ImageView posterView;
    public final PlayerLifecycleCallbacks lifecycleCallbacks;
    public final SurfaceCallback surfaceCallback;

    /**
     * Connects the holder's player to the view and to its surface callback, applies a pending play
     * request once and clears it, then replaces any earlier play job with a new PlayCoroutine on
     * the immediate main dispatcher.
     */
    public final void bindPlayer(PlayerHolder holder) {
        PlaybackPlayer player = holder.getPlayer();
        playerView.setPlayer(player);
        player = holder.getPlayer();
        player.setVideoSurfaceCallback(surfaceCallback);
        if (CommonUtils.areEqual(holder.pendingPlayWhenReady, Boolean.TRUE)) {
            ((PlayerBase) holder.getPlayer()).setPlayWhenReady(true);
        }

        holder.pendingPlayWhenReady = null;
        Job job = playJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }

        kotlinx.coroutines.CoroutineDispatcher scheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
        PlayCoroutine block = new PlayCoroutine(holder, this, null);
        this.playJob = BuildersKt.launch(this.scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /**
     * Tears down in order: it detaches the surface callback and the view, stops the player, drops
     * it from its owner's list and releases it, then cancels each child job of the scope rather
     * than the scope itself.
     */
    public final void unbindPlayer(VideoViewModel holder) {
        PlayerHolder playerHolder = (PlayerHolder) holder;
        playerHolder.getPlayer().clearVideoSurfaceCallback(this.surfaceCallback);
        this.playerView.setPlayer(null);
        playerHolder.getPlayer().stop();
        playerHolder.owner.players.remove(playerHolder);
        playerHolder.release();
        Job job = this.scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            for (Iterator iterator = job.getChildren().iterator(); iterator.hasNext();) {
                Job child = (Job) iterator.next();
                child.cancel((java.util.concurrent.CancellationException) null);
            }
        }

        this.playJob = null;
    }

    public final VideoViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing view model is rebound directly. Otherwise a stored config is handed to
        // preloader, and with neither nothing is bound.
        VideoViewModel model = viewModel;
        if (model != null) {
            this.bindPlayer((PlayerHolder) model);
        } else {
            VideoConfig video = config;
            if (video != null) {
                preloader.attachToView(this, video);
            }
        }

        // This registration is undone in onDetachedFromWindow, so the two calls must stay paired.
        Application application = (Application) this.getContext().getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VideoViewModel model = viewModel;
        if (model != null) {
            this.unbindPlayer(model);
        }

        // With the model cleared, the next attach goes through config and the preloader, and the
        // poster is made visible again.
        viewModel = null;
        posterView.setVisibility(View.VISIBLE);
        Application application = (Application) this.getContext().getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public VideoPlayerView(Context context, int surfaceType, VideoPreloader preloader) {
        super(context);
        this.preloader = preloader;
        scope = (ContextScope) CoroutineScopeKt.MainScope();
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        View videoSurfaceView = playerView.getVideoSurfaceView();
        if (videoSurfaceView instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) videoSurfaceView;
            // Only a SurfaceView surface is adjusted: z-order type 0 puts it on top of the window,
            // 1 makes it a media overlay, and any other value keeps the default.
            switch (ZOrder.toZOrderType(surfaceType)) {
                case 0:
                    surfaceView.setZOrderOnTop(true);
                    break;
                case 1:
                    surfaceView.setZOrderMediaOverlay(true);
            }

            surfaceView.setBackgroundColor(Color.TRANSPARENT);
            // A transparent format lets content behind the surface show through.
            surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        }

        posterView = new ImageView(context);
        ImageView poster = posterView;
        // The poster fills the view, is added after playerView so it draws above the video, and
        // starts hidden.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        poster.setLayoutParams(params);
        poster.setScaleType(ImageView.ScaleType.FIT_CENTER);
        poster.setVisibility(GONE);
        poster.setBackgroundColor(Color.TRANSPARENT);
        lifecycleCallbacks = new PlayerLifecycleCallbacks(context, this);
        this.addView(playerView);
        this.addView(posterView);
        // surfaceCallback is created last; bindPlayer and unbindPlayer hand it to the player.
        surfaceCallback = new SurfaceCallback(1, this);
    }
}
