package unnamed;

/**
 * Holds a Source set once at construction and never reassigned.
 */
public final class ValueWrapper extends ReplacementBase {
	public static final Object Companion = new Object();

	public final Source source;
	public final int kind;
	public final Object value;

	public ValueWrapper(Source source) {
		this.source = source;
		this.kind = 0;
		this.value = null;
	}

	/**
	 * The component graph's wrappers, by kind: 25 the component's shared one, over its error
	 * collectors (a DivDiagnostics), 22 over the analytics collector, 9 over the blur RenderScript.
	 */
	public ValueWrapper(int kind) {
		this(kind, null);
	}

	public ValueWrapper(int kind, Object value) {
		this.source = null;
		this.kind = kind;
		this.value = value;
	}
}
