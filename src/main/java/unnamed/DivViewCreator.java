/*
 * Builds a ready view for a card JSON: it parses the card with a fresh template map and gives the
 * result to a new div view.
 */
package unnamed;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates div views in a div context.
 */
public final class DivViewCreator {
    public final DivContextWrapper context;

    public DivViewCreator(DivContextWrapper context) {
        this.context = context;
    }

    /**
     * The view of a card. A json with "card" holds the card and may hold "templates", registered
     * first so the card can refer to them; without "card" the whole json is the card.
     */
    public View createView(JSONObject json) throws JSONException {
        // A new map per call keeps one card's templates from leaking into the next.
        TemplateMap templates = new TemplateMap(TemplateKeys.DEFAULT);
        JSONObject card = json;
        // Templates are registered only next to card; a json without card does not have its
        // templates key registered.
        if (json.has("card")) {
            JSONObject templateJson = json.optJSONObject("templates");
            if (templateJson != null) {
                templates.addTemplates(templateJson);
            }
            card = json.getJSONObject("card");
        }
        // Flags 6 sets bits 2 and 4, so the view gets no attribute set.
        DivViewFacade view = new DivViewFacade(this.context, null, 6);
        view.setData(Preconditions.parseDiv(templates, card), new DataTag("div2"));
        return view;
    }
}
