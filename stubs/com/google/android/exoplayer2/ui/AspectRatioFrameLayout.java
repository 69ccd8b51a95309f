// Stand-in for ExoPlayer's AspectRatioFrameLayout (AAR only): the frame that keeps its content's
// aspect ratio, with its resize modes.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;

    /**
     * Measures as a plain FrameLayout and keeps no aspect ratio.
     */
    public AspectRatioFrameLayout(Context context) {
        super(context);
    }
}
