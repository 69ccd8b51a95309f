/*
 * Loads a scenario object and splits it into templates and card when a card key is present. It
 * parses the card into DivData against those templates and shows it in a DivViewFacade set as the
 * content view. Each step is timed with uptime clock readings, stored in timings under fixed names
 * in the order the steps ran.
 */
package com.yandex.divkit.demo.div;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import unnamed.AssetLoader;
import unnamed.DataTag;
import unnamed.DivConfig;
import unnamed.DivContextWrapper;
import unnamed.DivData;
import unnamed.DivDefaults;
import unnamed.DivViewFacade;
import unnamed.Helpers;
import unnamed.PipService;
import unnamed.Preconditions;
import unnamed.RenderTimeBottomSheet;
import unnamed.TemplateKeys;
import unnamed.TemplateMap;
import unnamed.ValueUtils;

/**
 * Shows a scenario card ("path" asset or "json" extra: a card, or {templates, card}) and records
 * how long parsing and rendering took in timings, which the render-time sheet it opens then lists.
 */
public final class Div2ScenarioActivity extends Activity {
    /**
     * Insertion order is kept, so the entries list as templates, data, total.
     */
    public final LinkedHashMap<String, String> timings = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String json = getIntent().getStringExtra("json");
            String path = getIntent().getStringExtra("path");
            new AssetLoader(this);
            // The json extra takes precedence; the asset is read only when the extra is absent.
            JSONObject scenario = json != null ? new JSONObject(json)
                    : AssetLoader.load(path != null ? path : "div2/sample.json");
            // This reading is shared by the template and total timings. Div.Render.Total therefore
            // spans template parsing, data parsing, view creation and setContentView.
            long start = SystemClock.uptimeMillis();
            TemplateMap templates = new TemplateMap(TemplateKeys.DEFAULT);
            JSONObject card = scenario;
            if (scenario.has("card")) {
                card = scenario.getJSONObject("card");
                JSONObject templatesJson = scenario.optJSONObject("templates");
                // Missing or non-object templates give null; parsing then uses the empty map and
                // no template timing is recorded.
                if (templatesJson != null) {
                    templates.addTemplates(templatesJson);
                    record("Div.Parsing.Templates", start);
                }
            }
            long dataStart = SystemClock.uptimeMillis();
            DivData data = Preconditions.parseDiv(templates, card);
            record("Div.Parsing.Data", dataStart);
            DivConfig config = ValueUtils.createBuilder(this, DivDefaults.DEFAULT).build();
            DivViewFacade view = new DivViewFacade(new DivContextWrapper(this, config, Helpers.getComponent(this)), null, 6);
            view.setData(data, new DataTag("div2"));
            setContentView(view);
            record("Div.Render.Total", start);
            new RenderTimeBottomSheet().show(getFragmentManager(), "render_time");
        } catch (Exception e) {
            // A card that fails to show is reported (a toast and the log), as Div2Activity does.
            Toast.makeText(this, "Error when showing the card :'(", Toast.LENGTH_SHORT).show();
            PipService.logError("Div2ScenarioActivity", "Error when parsing the card", e);
        }
    }

    private void record(String name, long start) {
        // Elapsed time is now minus start: with start 1000 and now 1042 it stores
        // "Div.Parsing.Data: 42 ms". A repeated name overwrites its entry.
        timings.put(name, name + ": " + (SystemClock.uptimeMillis() - start) + " ms");
    }
}
