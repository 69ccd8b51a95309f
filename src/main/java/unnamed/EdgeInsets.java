package unnamed;

import org.json.JSONObject;

/** Model of margins or paddings of a div, kept as its JSON. */
public class EdgeInsets extends DivPart {
    public EdgeInsets(JSONObject json) {
        super(json);
    }
}
