/*
 * Sets the feed value, produced by its lazy holder, as the whole content view.
 */
package com.yandex.divkit.demo.div;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.LazyValue;
import unnamed.ValueMapper;

/**
 * Shows the gallery feed test: a feed of cards.
 */
public final class GalleryFeedTestActivity extends Activity {
    public final LazyValue feed = new LazyValue(new ValueMapper(15, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value must be a View; anything else fails the cast.
        setContentView((View) feed.getValue());
    }
}
