/*
 * Stacks two full-size children in a frame: first a surface view for video, then a plain view over
 * it that serves as a shutter and takes its colour from setShutterBackgroundColor. The player and
 * the controller flag are only stored here; setPlayer keeps the reference and does nothing else
 * with the surface.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows a player: a video surface under a shutter of a plain colour. Controls are off when
 * useController is false.
 */
public final class PlayerView extends FrameLayout {
    public final SurfaceView surfaceView;
    public final View shutterView;
    public boolean useController = true;
    public PlaybackPlayer player;

    public PlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shutterView = new View(context);
        // Added after the surface, so it draws on top of it and covers the video wherever its
        // colour is opaque.
        addView(shutterView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShutterBackgroundColor(int color) {
        shutterView.setBackgroundColor(color);
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public void setPlayer(PlaybackPlayer player) {
        this.player = player;
    }
}
