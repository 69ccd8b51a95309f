/*
 * Renders a platform Movie as a Drawable. Each draw picks the frame time from the clock, paints
 * that frame into a private bitmap and copies it, scaled and centred, onto the target canvas.
 * start records the start time and triggers the first draw. Each draw then invalidates itself
 * while running and within the loop limit, and calls stop otherwise, so the animation is driven
 * entirely by repeated draws. Alpha and colour filter apply to the final copy through the shared
 * paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Plays a Movie (a GIF). Each draw renders the current frame into a bitmap of the given config and
 * draws it scaled into the bounds (scale mode 1-based: 1 fill, 2 fit), centred.
 * repeatCount -1 loops forever; otherwise the movie plays repeatCount + 1 times and rests on the
 * last frame. opacityMode 1 reports the frames as translucent. transformation, when set, is run
 * on the frame canvas after each frame is drawn.
 */
public final class AnimatedDrawable extends Drawable implements Animatable {
    public final Movie movie;
    public final Bitmap.Config config;
    public final int scale;
    public int repeatCount = -1;
    public Object transformation;
    public int opacityMode;
    public boolean scaled;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frameBitmap;
    private Canvas frameCanvas;
    private boolean running;
    private long startTime;
    private long frameTime;
    private int loopIteration;

    public AnimatedDrawable(Movie movie, Bitmap.Config config, int scale) {
        this.movie = movie;
        this.config = config;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        boolean invalidate;
        int time;
        // A movie without duration is a still: it shows time 0 and stops after one draw.
        if (duration == 0) {
            time = 0;
            invalidate = false;
        } else {
            // frameTime advances only while running, so a stopped drawable keeps redrawing the
            // frame it stopped on.
            if (running) {
                frameTime = SystemClock.uptimeMillis();
            }
            int elapsed = (int) (frameTime - startTime);
            // Example: with duration 1000 ms and repeatCount 2, elapsed 2500 gives loopIteration
            // 2, still allowed, and time 500. Elapsed 3200 gives loopIteration 3, so time is
            // pinned to 1000, the last frame, and the draw ends by calling stop.
            loopIteration = elapsed / duration;
            invalidate = repeatCount == -1 || loopIteration <= repeatCount;
            time = invalidate ? elapsed - loopIteration * duration : duration;
        }
        movie.setTime(time);

        Rect bounds = getBounds();
        // The frame bitmap is made once at the movie's own size and then reused; eraseColor clears
        // the previous frame so that transparent pixels don't keep old content.
        if (frameBitmap == null) {
            frameBitmap = Bitmap.createBitmap(movie.width(), movie.height(), config == null ? Bitmap.Config.ARGB_8888 : config);
            frameCanvas = new Canvas(frameBitmap);
        }
        frameBitmap.eraseColor(0);
        movie.draw(frameCanvas, 0.0F, 0.0F);
        if (transformation instanceof unnamed.Callback) {
            ((unnamed.Callback) transformation).invoke(frameCanvas);
        }

        float widthRatio = bounds.width() / (float) movie.width();
        float heightRatio = bounds.height() / (float) movie.height();
        float factor;
        // Example: bounds of 200x100 over a 100x100 movie give ratios 2 and 1. Ordinal 0 takes 2,
        // so the frame covers the bounds; ordinal 1 takes 1, so it fits inside. Any other ordinal
        // throws NoDataException.
        switch (StringUtil.toOrdinal(scale)) {
            case 0:
                factor = Math.max(widthRatio, heightRatio);
                break;
            case 1:
                factor = Math.min(widthRatio, heightRatio);
                break;
            default:
                throw new NoDataException();
        }
        // Without scaled, the factor is capped at 1, so the frame can shrink but never grows past
        // its own size.
        if (!scaled) {
            factor = Math.min(factor, 1.0F);
        }
        // Centring: with bounds 200 wide, a 100-wide frame at factor 1 starts 50 in from
        // bounds.left. A factor above the fit gives a negative offset and crops evenly on both
        // sides.
        float left = bounds.left + (bounds.width() - factor * movie.width()) / 2.0F;
        float top = bounds.top + (bounds.height() - factor * movie.height()) / 2.0F;
        // Save and restore keep the translate and scale off the caller's canvas, even if drawing
        // throws.
        int save = canvas.save();
        try {
            canvas.translate(left, top);
            canvas.scale(factor, factor);
            canvas.drawBitmap(frameBitmap, 0.0F, 0.0F, paint);
        } finally {
            canvas.restoreToCount(save);
        }

        if (running && invalidate) {
            invalidateSelf();
        } else {
            stop();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // OPAQUE is reported only when nothing can make pixels see-through: full alpha, no
        // translucent opacityMode, an opaque movie and no transformation.
        if (paint.getAlpha() == 255 && opacityMode != 1 && movie.isOpaque() && transformation == null) {
            return PixelFormat.OPAQUE;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void start() {
        // A second start while running does not restart the timeline.
        if (running) {
            return;
        }
        running = true;
        loopIteration = 0;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
