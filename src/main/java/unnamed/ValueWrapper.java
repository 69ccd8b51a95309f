package unnamed;

/**
 * Holds a Source set once at construction and never reassigned.
 */
public final class ValueWrapper extends ReplacementBase {
	public final Source source;

	public ValueWrapper(Source source) {
		this.source = source;
	}
}
