package unnamed;

/** Identifies the div data shown by a view (and the patches registered for it). */
public final class DataTag {
    public final String id;

    public DataTag(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataTag && ((DataTag) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "DataTag(" + id + ")";
    }
}
