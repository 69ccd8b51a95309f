package unnamed;

import org.json.JSONObject;

/** One state of a state div: its required state_id and the rest of its JSON (the div shown). */
public final class StateItem extends DivPart {
    public final String stateId;

    public StateItem(JSONObject json) {
        super(json);
        // opt gives null only when the key is absent. A JSON null comes back as JSONObject.NULL
        // and fails the String check below.
        Object id = json.opt("state_id");
        if (id == null) {
            throw ParsingException.missingValue("state_id");
        }
        // There is no conversion, so a numeric state_id such as 5 is a type mismatch.
        if (!(id instanceof String)) {
            throw ParsingException.typeMismatch("state_id", id, null);
        }
        this.stateId = (String) id;
    }
}
