/*
 * Builds a frame container, opens a key-value store over the preferences value, and fills key
 * div2activity_text either directly from the json extra or through a SwitchTask started with the
 * path. It then asks LottieDivViewFactory for a view of that key. The key written and the key read
 * must therefore stay the same.
 */
package com.yandex.divkit.demo.div;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import unnamed.AssetLoader;
import unnamed.KeyValueEntry;
import unnamed.KeyValueStore;
import unnamed.LazyValue;
import unnamed.LottieDivViewFactory;
import unnamed.PipService;
import unnamed.SwitchTask;
import unnamed.ValueMapper;

/**
 * Loads a card from the asset named by the "path" extra (or the card JSON of the "json" extra) into
 * its store, then shows the stored card.
 */
public final class Div2Activity extends Activity {
    public KeyValueStore store;
    public final LazyValue assetLoader = new LazyValue(() -> new AssetLoader(this));
    public final LazyValue preferences = new LazyValue(new ValueMapper(6, this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The preferences value must be a SharedPreferences, or this cast throws.
        store = new KeyValueStore((SharedPreferences) preferences.getValue());
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            // The json extra wins: when it is present, the path extra is not read.
            store.put(new KeyValueEntry("div2activity_text", json));
        } else {
            String path = getIntent().getStringExtra("path");
            new SwitchTask(this, 3, path != null ? path : "div2/sample.json").invoke();
        }
        // A card that fails to parse is reported (a toast and the log) and nothing is shown.
        if (store.get("div2activity_text") != null) {
            try {
                container.addView(new LottieDivViewFactory(this).createView(this, "div2activity_text", container, null));
            } catch (Exception e) {
                Toast.makeText(this, "Error when showing the card :'(", Toast.LENGTH_SHORT).show();
                PipService.logError("Div2Activity", "Error when parsing the card", e);
            }
        }
    }
}
