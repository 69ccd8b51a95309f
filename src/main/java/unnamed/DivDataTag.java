package unnamed;

/**
 * Identifies a card's data by its id; the same tag as DataTag, under the name the card view uses.
 */
public final class DivDataTag extends DataTag {
    public DivDataTag(String id) {
        super(id);
    }
}
