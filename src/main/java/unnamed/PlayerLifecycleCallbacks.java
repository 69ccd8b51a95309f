/*
 * Pauses video playback when an activity pauses and restores it on resume. It serves either a
 * VideoPlayerView, with player null, or a MediaVideoPlayer, with view null. The playing flag is
 * saved at pause, in playerWasPlaying or in the view's PlayerHolder, and used up at resume. The
 * destruction of any activity unregisters these callbacks from the application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class PlayerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Context context;
    public final VideoPlayerView view;
    public final MediaVideoPlayer player;
    public boolean playerWasPlaying;

    /**
     * View-backed mode: the view's current view model is looked up at each event, and a view
     * without one is left alone.
     */
    public PlayerLifecycleCallbacks(Context context, VideoPlayerView view) {
        this.context = context;
        this.view = view;
        this.player = null;
    }

    /**
     * For a MediaVideoPlayer (kind 0): it pauses with the activity and plays again on resume if it
     * was set to play.
     */
    public PlayerLifecycleCallbacks(int kind, MediaVideoPlayer player) {
        this.context = player.context;
        this.view = null;
        this.player = player;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The activity passed in is not checked, so the first destroy of any activity ends these
        // callbacks.
        Application app = (Application) this.context.getApplicationContext();
        app.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (player != null) {
            playerWasPlaying = player.getPlayer().getPlayWhenReady();
            player.pause();
            return;
        }
        VideoViewModel viewModel = this.view.getViewModel();
        if (viewModel != null) {
            PlayerHolder model = (PlayerHolder) viewModel;
            // wasPlaying is a Boolean on the holder, so a null there tells resume that no pause
            // was recorded.
            model.wasPlaying = ((PlayerBase) model.getPlayer()).getPlayWhenReady();
            ((PlayerBase) model.getPlayer()).setPlayWhenReady(false);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (player != null) {
            if (playerWasPlaying) {
                player.resume();
            }
            // Cleared after use, so a resume with no pause before it does not restart playback.
            playerWasPlaying = false;
            return;
        }
        VideoPlayerView view = this.view;
        VideoViewModel viewModel = view.getViewModel();
        if (viewModel != null) {
            PlaybackPlayer player = ((PlayerHolder) viewModel).getPlayer();
            // The playback state is read before play-when-ready is restored.
            int playerState = player.getPlaybackState();
            VideoViewModel resumeModel = view.getViewModel();
            if (resumeModel != null) {
                PlayerHolder model = (PlayerHolder) resumeModel;
                // Only a recorded TRUE restarts playback; areEqual also copes with a null
                // wasPlaying, and the reset to null makes the flag one-shot.
                if (CommonUtils.areEqual(model.wasPlaying, Boolean.TRUE)) {
                    ((PlayerBase) model.getPlayer()).setPlayWhenReady(true);
                }
                model.wasPlaying = null;
            }
            // For an ended video, it seeks precisely to duration - 1, clamped at 0: a duration of
            // 10000 seeks to 9999 and a duration of 0 to 0. It then restores the standard seek
            // mode and sets play-when-ready.
            if (playerState == PlaybackPlayer.STATE_ENDED) {
                player.setSeekMode(SeekSettings.PRECISE);
                long duration = player.getDuration();
                ((PlayerBase) player).seekTo(5, Math.max(duration - 1, 0L));
                player.setSeekMode(SeekSettings.STANDARD);
                VideoViewModel viewModel2 = view.getViewModel();
                if (viewModel2 != null) {
                    ((PlayerBase) ((PlayerHolder) viewModel2).getPlayer()).setPlayWhenReady(true);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
