package unnamed;

/**
 * Identifies a card's data by its id.
 */
public final class DivDataTag {
    public final String id;

    public DivDataTag(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DivDataTag && this.id.equals(((DivDataTag) other).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
