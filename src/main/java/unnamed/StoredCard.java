/*
 * Holds one card row as built objects. No field is checked, so any of them, including id, may be
 * null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A card row: its id, layout JSON, optional metadata and group.
 */
public final class StoredCard {
    public final String id;
    public final JSONObject divData;
    public final JSONObject metadata;
    public final String groupId;

    public StoredCard(String id, JSONObject divData, JSONObject metadata, String groupId) {
        this.id = id;
        this.divData = divData;
        this.metadata = metadata;
        this.groupId = groupId;
    }
}
