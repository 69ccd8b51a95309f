/*
 * Stands in for playback without decoding. prepare copies the whole source into memory on a worker
 * thread, reads the MP4 duration and posts it back to the main-thread handler. Time is derived
 * rather than ticked: positionMs is the standing position and clockStartMs marks when the clock
 * last started, so getCurrentPosition adds the elapsed realtime. snapshot folds that elapsed time
 * into positionMs before any change, and updateClock keeps at most one endTask pending.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The media player. It takes a media uri, prepares it by reading the uri's bytes through the data
 * source factory off the main thread, and moves through the states idle (1), buffering (2), ready
 * (3) and ended (4), telling its listeners on the main thread. The clock runs while ready and set
 * to play; the first frame counts as rendered once ready (no frames are decoded: the duration is
 * read from the MP4 header), and an unknown
 * duration never ends. A source that can't be read leaves the player idle with an error.
 */
public final class PlaybackPlayer extends PlayerBase {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final long TIME_UNSET = -9223372036854775807L;

    /** Player events; every method defaults to nothing. */
    public interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(Exception error) {
        }

        default void onRenderedFirstFrame() {
        }
    }

    public final VideoDataSourceFactory dataSourceFactory;
    /**
     * Bound to the main looper, so load results, the end task and surface calls run on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Listener> listeners = new ArrayList<>();
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the pending end.
     */
    public final Runnable endTask = this::onReachedEnd;
    /**
     * Kept apart from listeners and told only of rendered first frames.
     */
    public Listener surfaceCallback;
    public Uri uri;
    public int playbackState = STATE_IDLE;
    public boolean playWhenReady;
    public int repeatMode;
    public float volume = 1.0f;
    public long durationMs = TIME_UNSET;
    public long positionMs;
    /** Elapsed realtime at which the clock last started running, or -1 while it stands. */
    public long clockStartMs = -1L;
    public SeekSettings seekMode = SeekSettings.STANDARD;
    public Exception error;
    /**
     * A generation counter raised by each prepare and stop, so a load result carrying an older
     * number is dropped.
     */
    public int loadCount;

    public PlaybackPlayer(VideoDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(Uri uri) {
        this.uri = uri;
        this.positionMs = 0L;
        this.durationMs = TIME_UNSET;
    }

    /** Reads the media item's bytes; the cache key is the uri's text. */
    public void prepare() {
        // Only an idle player with a uri starts a load, so a second call while buffering does
        // nothing.
        if (uri == null || playbackState != STATE_IDLE) {
            return;
        }
        error = null;
        // Captures the generation and the uri now, so a later setMediaItem or stop cannot change
        // what this load reports for.
        final int load = ++loadCount;
        final Uri source = uri;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            long duration;
            Exception failure = null;
            // The uri text is the cache key; try-with-resources closes the stream even when
            // reading fails.
            try (InputStream input = dataSourceFactory.open(source, source.toString())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                duration = readDurationMs(bytes.toByteArray());
            } catch (IOException e) {
                // An IOException becomes an unset duration plus an error for onLoaded to report.
                duration = TIME_UNSET;
                failure = e;
            }
            final long loaded = duration;
            final Exception loadError = failure;
            handler.post(() -> onLoaded(load, loaded, loadError));
        }, "video-load").start();
    }

    public void onLoaded(int load, long duration, Exception loadError) {
        // Drops a result from a stopped or superseded load, since stop raises loadCount and sets
        // the state to idle.
        if (load != loadCount || playbackState != STATE_BUFFERING) {
            return;
        }
        if (loadError != null) {
            error = loadError;
            // A failed load returns the player to idle, so prepare can be called again.
            setState(STATE_IDLE);
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(loadError);
            }
            return;
        }
        durationMs = duration;
        // Clamps a position set before loading, e.g. 90000 becomes 60000 for a 60000 duration; an
        // unknown duration leaves the position as it is.
        positionMs = duration == TIME_UNSET ? positionMs : Math.min(positionMs, duration);
        setState(STATE_READY);
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onRenderedFirstFrame();
        }
        if (surfaceCallback != null) {
            surfaceCallback.onRenderedFirstFrame();
        }
        // Starts the clock at once if play-when-ready was already set.
        updateClock();
    }

    /** Stops loading and playing; position and play-when-ready are kept. */
    public void stop() {
        // The snapshot must come first so the time played up to now is kept before the clock is
        // cleared.
        snapshot();
        clockStartMs = -1L;
        handler.removeCallbacks(endTask);
        // Makes any load still running report into a stale generation.
        loadCount++;
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
        surfaceCallback = null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Fixes the position played so far before the clock stops or restarts.
        snapshot();
        this.playWhenReady = playWhenReady;
        updateClock();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Seeking an ended item makes it ready again at the new position. */
    @Override
    public void seekTo(int seekCommand, long positionMs) {
        snapshot();
        // With a 10000 duration, -500 seeks to 0 and 15000 seeks to 10000.
        long position = Math.max(positionMs, 0L);
        this.positionMs = durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
        if (playbackState == STATE_ENDED) {
            setState(STATE_READY);
        }
        updateClock();
    }

    public long getCurrentPosition() {
        if (clockStartMs < 0) {
            return positionMs;
        }
        // Standing at 2000 with the clock started at elapsed 10000, a reading at 13500 gives 5500,
        // capped at the duration.
        long position = positionMs + SystemClock.elapsedRealtime() - clockStartMs;
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    public long getDuration() {
        return durationMs;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setSeekMode(SeekSettings seekMode) {
        this.seekMode = seekMode;
    }

    /** The view's surface; a ready player renders a first frame to it at once. */
    public void setVideoSurfaceCallback(Listener callback) {
        surfaceCallback = callback;
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            // Posted, so the call comes after this method returns; the identity check skips it if
            // the callback was replaced or cleared in between.
            handler.post(() -> {
                if (surfaceCallback == callback) {
                    callback.onRenderedFirstFrame();
                }
            });
        }
    }

    public void clearVideoSurfaceCallback(Listener callback) {
        if (surfaceCallback == callback) {
            surfaceCallback = null;
        }
    }

    /** Runs the clock while ready and set to play, with the end scheduled; else it stands. */
    public void updateClock() {
        // Clearing the pending end first keeps at most one end queued.
        handler.removeCallbacks(endTask);
        boolean running = playWhenReady && playbackState == STATE_READY;
        if (!running) {
            snapshot();
            clockStartMs = -1L;
            return;
        }
        // A running clock keeps its start, so calling again does not reset the elapsed time.
        if (clockStartMs < 0) {
            clockStartMs = SystemClock.elapsedRealtime();
        }
        if (durationMs != TIME_UNSET) {
            // A 10000 duration at position 4000 fires in 6000 ms; an unknown duration never
            // schedules an end.
            handler.postDelayed(endTask, Math.max(durationMs - getCurrentPosition(), 0L));
        }
    }

    /** Takes the clock's position as the standing one; a running clock goes on from now. */
    public void snapshot() {
        if (clockStartMs >= 0) {
            positionMs = getCurrentPosition();
            // Moving the start to now keeps elapsed time from being counted twice.
            clockStartMs = SystemClock.elapsedRealtime();
        }
    }

    /** Repeat mode 0 ends the item; any other starts it over. */
    public void onReachedEnd() {
        // The clock stops first; with repeat, updateClock sees the cleared start and restarts the
        // clock from 0.
        clockStartMs = -1L;
        if (repeatMode != 0) {
            positionMs = 0L;
            updateClock();
            return;
        }
        // Ending leaves the position at the duration with the clock stopped, so no new end is
        // scheduled.
        positionMs = durationMs;
        setState(STATE_ENDED);
    }

    public void setState(int state) {
        // Setting the current state again notifies no one.
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
    }

    /** The movie header's duration in ms, or TIME_UNSET when the bytes hold no MP4 movie header. */
    public static long readDurationMs(byte[] data) {
        int end = data.length;
        int at = 0;
        // Walks sibling boxes, each a 4-byte big-endian size followed by a 4-character type.
        while (at + 8 <= end) {
            long size = readUnsigned(data, at, 4);
            String type = new String(data, at + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            int header = 8;
            // Size 1 means a 64-bit size follows the type, and size 0 means the box runs to the
            // end; with fewer than 16 bytes left, a size of 1 fails the check below.
            if (size == 1 && at + 16 <= end) {
                size = readUnsigned(data, at + 8, 8);
                header = 16;
            } else if (size == 0) {
                size = end - at;
            }
            // Rejects a size smaller than its own header, which also keeps every step at least 8
            // bytes so the walk always advances.
            if (size < header) {
                return TIME_UNSET;
            }
            if (type.equals("moov")) {
                // Descends into the movie box: its end bounds the search and the walk continues at
                // its first child.
                end = (int) Math.min(end, at + size);
                at += header;
                continue;
            }
            if (type.equals("mvhd") && at + header + 4 <= end) {
                int body = at + header;
                boolean version1 = data[body] == 1;
                // Version 0 uses 4-byte creation and modification times and version 1 uses 8-byte
                // ones, so the timescale sits 12 or 20 bytes in, followed by a 4- or 8-byte
                // duration.
                int timescaleAt = body + (version1 ? 20 : 12);
                if (timescaleAt + (version1 ? 12 : 8) > end) {
                    return TIME_UNSET;
                }
                long timescale = readUnsigned(data, timescaleAt, 4);
                long duration = readUnsigned(data, timescaleAt + 4, version1 ? 8 : 4);
                // A timescale of 600 with a duration of 3000 gives 5000 ms; a zero timescale
                // counts as unknown.
                return timescale == 0 ? TIME_UNSET : duration * 1000L / timescale;
            }
            // Any other box is skipped whole.
            at += (int) size;
        }
        return TIME_UNSET;
    }

    public static long readUnsigned(byte[] data, int at, int count) {
        long value = 0L;
        for (int i = 0; i < count; i++) {
            // Big-endian: the bytes 00 00 03 E8 give 1000.
            value = (value << 8) | (data[at + i] & 0xFF);
        }
        return value;
    }
}
