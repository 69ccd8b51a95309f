/*
 * Turns a card file into parsed cards, choosing the layout by key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card file: its "cards" array, its one "card", or else the file itself as a card.
 */
public final class DivPicaFacade {
    public final JSONObject json;

    public DivPicaFacade(JSONObject json) {
        this.json = json;
    }

    /** Parses the file's cards with templates. */
    public List<DivData> parseCards(TemplateMap templates) throws JSONException {
        ArrayList<DivData> cards = new ArrayList<>();
        // A cards array wins over card: {"cards":[a,b]} gives two cards even if card is present,
        // {"card":c} gives one, and a file with neither key is parsed whole as one card.
        JSONArray array = json.optJSONArray("cards");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which ends
                // parsing of the whole file.
                cards.add(Preconditions.parseDiv(templates, array.getJSONObject(i)));
            }
        } else {
            cards.add(Preconditions.parseDiv(templates, json.has("card") ? json.getJSONObject("card") : json));
        }
        return cards;
    }
}
