/*
 * Plays an AnimationDrawable's frames, forwards or in reverse, with an ObjectAnimator that
 * animates the drawable's currentIndex property. The constructor fills a FrameInterpolator with
 * each frame's duration, so the animator's total time equals the sum of the frame durations.
 * start, stop and reverse hand off directly to that animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimationController extends CacheValue {
    public final ObjectAnimator animator;
    public final boolean reversible;

    public FrameAnimationController(AnimationDrawable drawable, boolean reversed, boolean reversible) {
        int numberOfFrames = drawable.getNumberOfFrames();
        // In reverse the index runs from the last frame down to 0; for example, five frames
        // animate from index 4 to index 0.
        int startFrame = reversed ? numberOfFrames - 1 : 0;
        int endFrame = reversed ? 0 : numberOfFrames - 1;
        FrameInterpolator interpolator = new FrameInterpolator();
        int frameCount = drawable.getNumberOfFrames();
        interpolator.frameCount = frameCount;
        int[] frameTimes = interpolator.frameTimes;
        // Reuses the interpolator's existing array when it is large enough, and otherwise
        // allocates one sized to the frame count.
        if (frameTimes == null || frameTimes.length < frameCount) {
            interpolator.frameTimes = new int[frameCount];
        }
        int[] durations = interpolator.frameTimes;
        int i = 0;
        for (int i2 = 0; i2 < frameCount; i2++) {
            // When reversed, durations are read from the last frame backwards, so slot i2 holds
            // the duration of the i2-th frame played; with 3 frames, slot 0 holds frame 2's
            // duration.
            int duration = drawable.getDuration(reversed ? (frameCount - i2) - 1 : i2);
            durations[i2] = duration;
            i += duration;
        }
        // Sum of all frame durations; for example, 100 + 200 + 100 gives 400 ms, which becomes the
        // animator's duration.
        interpolator.totalDuration = i;
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[]{startFrame, endFrame});
        AnimatorUtils.setAutoCancel(objectAnimator, true);
        objectAnimator.setDuration(interpolator.totalDuration);
        objectAnimator.setInterpolator(interpolator);
        this.reversible = reversible;
        this.animator = objectAnimator;
    }

    @Override
    public final boolean isReversible() {
        return this.reversible;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        // cancel stops the animator and leaves the drawable on whatever frame it had reached.
        this.animator.cancel();
    }
}
