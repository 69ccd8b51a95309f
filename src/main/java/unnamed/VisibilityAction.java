package unnamed;

import org.json.JSONObject;

/** Model of an action run when a div becomes visible (or disappears), kept as its JSON. */
public class VisibilityAction extends DivPart {
    public VisibilityAction(JSONObject json) {
        super(json);
    }
}
