/*
 * Keeps a frame container. When the json extra is present, it parses the extra and passes it to
 * showDiv, which clears the container and adds the view the view creator builds. Without json, the
 * work goes to a SwitchTask and onCreate returns early.
 */
package com.yandex.divkit.demo.div;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AssetLoader;
import unnamed.DivViewCreator;
import unnamed.LazyValue;
import unnamed.PipService;
import unnamed.SwitchTask;
import unnamed.ValueMapper;

/**
 * Shows the card of the asset named by the "path" extra (or the card JSON of the "json" extra)
 * through its view creator.
 */
public final class DivActivity extends Activity {
    /**
     * Static, so it counts onCreate calls across all instances for the life of the process.
     */
    public static int counter;
    public final LazyValue assetLoader = new LazyValue(() -> new AssetLoader(this));
    /**
     * Its value is cast to DivViewCreator in showDiv.
     */
    public final LazyValue viewCreator = new LazyValue(new ValueMapper(7, this));
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counter++;
        container = new FrameLayout(this);
        setContentView(container);
        String json = getIntent().getStringExtra("json");
        String path = getIntent().getStringExtra("path");
        if (json == null) {
            new SwitchTask(this, 5, path != null ? path : "div2/sample.json").invoke();
            return;
        }
        // A card that fails to show is reported (a toast and the log), as Div2Activity does.
        try {
            showDiv(this, new JSONObject(json));
        } catch (Exception e) {
            Toast.makeText(this, "Error when showing the card :'(", Toast.LENGTH_SHORT).show();
            PipService.logError("DivActivity", "Error when parsing the card", e);
        }
    }

    /**
     * Replaces the shown card with the one built from json.
     */
    public static void showDiv(DivActivity activity, JSONObject json) throws JSONException {
        // Clearing first keeps at most one card in the container; a JSONException from createView
        // propagates after the old card is already gone.
        activity.container.removeAllViews();
        activity.container.addView(((DivViewCreator) activity.viewCreator.getValue()).createView(json));
    }
}
