/*
 * Immutable row of the card state table; card id plus path identify it, as in that table's primary
 * key.
 */
package unnamed;

/**
 * A card's selected state at a path, and when it was set (milliseconds since the epoch).
 */
public final class CardStateEntry {
    public final String cardId;
    public final String path;
    public final String stateId;
    public final long timestamp;

    public CardStateEntry(String cardId, String path, String stateId, long timestamp) {
        this.cardId = cardId;
        this.path = path;
        this.stateId = stateId;
        this.timestamp = timestamp;
    }
}
