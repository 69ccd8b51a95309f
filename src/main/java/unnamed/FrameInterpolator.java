/*
 * Maps animation time to frame progress by walking the per-frame durations.
 */
package unnamed;

import android.animation.TimeInterpolator;

/**
 * Maps time to frame progress for a frame animation whose frames last different times: the output
 * advances by 1 / frameCount per frame, linearly within each frame.
 */
public final class FrameInterpolator implements TimeInterpolator {
    public int[] frameTimes;
    public int frameCount;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        // Example: frameTimes {100, 300}, totalDuration 400, input 0.5 gives elapsed 200. Frame 0
        // consumes 100, which stops at i = 1 with 100 left, so the result is 1/2 + 100/400 = 0.75.
        // Once every frame is consumed, the result is exactly 1.
        int elapsed = (int) ((input * totalDuration) + 0.5f);
        int frames = frameCount;
        int[] times = frameTimes;
        int i = 0;
        while (i < frames && elapsed >= times[i]) {
            elapsed -= times[i];
            i++;
        }
        float frameElapsed = i < frames ? elapsed / (float) totalDuration : 0.0f;
        return (i / (float) frames) + frameElapsed;
    }
}
