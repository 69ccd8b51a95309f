/*
 * Video player built on a lazily created playback player. The constructor reads the config,
 * attaches a surface listener, sets mute, repeat and autoplay when there are sources, sets the
 * volume, and registers activity lifecycle callbacks on the application. release frees the player
 * and unregisters those callbacks, so each constructed instance should be released once. Mute is
 * applied by volume: 0 when muted, normalVolume otherwise.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaVideoPlayer implements VideoPlayer {
    public final List sources;
    public final Context context;

    /**
     * getPlayer reads this value; both lazy values come from PlayerFactory, with kind 1 here and 0
     * for the secondary one.
     */
    public final LazyValue playerLazy;

    public final LazyValue secondaryLazy;

    public final float normalVolume;

    public final ListenerSet listeners;

    public final Handler mainHandler;

    public final PlayerLifecycleCallbacks lifecycleCallbacks;

    public int errorCount;

    public boolean muted;
    public boolean started;

    public MediaVideoPlayer(Context context, ArrayList sources, PlayerConfig config) {
        this.context = context;

        this.sources = sources;
        PlayerFactory playerFactory = new PlayerFactory(this, 1);
        this.playerLazy = new LazyValue(playerFactory);
        playerFactory = new PlayerFactory(this, 0);
        this.secondaryLazy = new LazyValue(playerFactory);
        this.listeners = new ListenerSet();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // normalVolume is always 1.0 and is the volume restored when unmuting.
        float volume = 1.0f;
        this.normalVolume = volume;
        // muted already equals config.muted here, so setMuted below returns early and the volume
        // is set afterwards.
        this.muted = config.muted;
        SurfaceCallback video3Listener = new SurfaceCallback(0, this);
        this.lifecycleCallbacks = new PlayerLifecycleCallbacks(0, this);

        // With no sources, listener, repeat and autoplay setup are skipped, but the player is
        // still created and given a volume.
        if (!sources.isEmpty()) {
            getPlayer().addListener(video3Listener);
            setMuted(config.muted);
            // Looping maps to repeat mode 1, otherwise 0.
            getPlayer().setRepeatMode(config.looping ? 1 : 0);
            getPlayer().setPlayWhenReady(config.autoPlay);
        } else if (DebugLogger.enabled) {
            DebugLogger.warn("Attempt to create a player with an empty source");
        }
        // This sets the volume even when setMuted returned early: muted gives 0.0, otherwise 1.0.
        getPlayer().setVolume(this.muted ? 0.0f : volume);
        Application application = (Application) context.getApplicationContext();
        // Registered against the application context, and undone only by release.
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    @Override
    public final void release() {
        getPlayer().release();
        Application application = (Application) this.context.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    @Override
    public final void pause() {
        ((PlayerBase) getPlayer()).setPlayWhenReady(false);
    }

    public final PlaybackPlayer getPlayer() {
        return (PlaybackPlayer) this.playerLazy.getValue();
    }

    @Override // unnamed.VideoPlayer
    public final void seekTo(long position) {
        ((PlayerBase) getPlayer()).seekTo(5, position);
        // Each listener is given the player's current position after the seek, read again for
        // every listener, not the requested position.
        Iterator iterator = this.listeners.iterator();
        while (true) {
            ListenerIterator listenerIterator = (ListenerIterator) iterator;
            if (!listenerIterator.hasNext()) {
                return;
            } else {
                ((PlayerListener) listenerIterator.next()).onSeek(getPlayer().getCurrentPosition());
            }
        }
    }

    @Override // unnamed.VideoPlayer

    public final void resume() {
        ((PlayerBase) getPlayer()).setPlayWhenReady(true);
    }

    @Override // unnamed.VideoPlayer

    public final void addListener(PlayerListener video3Listener) {
        this.listeners.add(video3Listener);
    }

    @Override // unnamed.VideoPlayer

    public final void setMuted(boolean value) {
        // An unchanged value returns early and leaves the volume alone.
        if (this.muted == value) {
            return;
        }
        getPlayer().setVolume(value ? 0.0f : this.normalVolume);
        this.muted = value;
    }
}
