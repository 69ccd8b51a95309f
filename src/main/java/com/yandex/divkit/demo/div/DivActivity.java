package com.yandex.divkit.demo.div;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AssetLoader;
import unnamed.DivViewCreator;
import unnamed.LazyValue;
import unnamed.SwitchTask;
import unnamed.ValueMapper;

/**
 * Shows the card of the asset named by the "path" extra through its view creator.
 */
public final class DivActivity extends Activity {
    public static int counter;
    public final LazyValue assetLoader = new LazyValue(() -> new AssetLoader(this));
    public final LazyValue viewCreator = new LazyValue(new ValueMapper(7, this));
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counter++;
        container = new FrameLayout(this);
        setContentView(container);
        String path = getIntent().getStringExtra("path");
        new SwitchTask(this, 5, path != null ? path : "div2/sample.json").invoke();
    }

    /**
     * Replaces the shown card with the one built from json.
     */
    public static void showDiv(DivActivity activity, JSONObject json) throws JSONException {
        activity.container.removeAllViews();
        activity.container.addView(((DivViewCreator) activity.viewCreator.getValue()).createView(json));
    }
}
