/*
 * Value object pairing an optional filter with a placeholder character and a mutable optional fill
 * character; equals and hashCode both cover all three fields.
 */
package unnamed;

public final class DynamicPlaceholder extends ServiceState {
	public final /* nullable */ Filter filter;

	public final char placeholder;

	public /* nullable */ Character fill = null;

	public DynamicPlaceholder(Filter filter, char placeholder) {
		this.filter = filter;
		this.placeholder = placeholder;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof DynamicPlaceholder)) return false;

		DynamicPlaceholder that = (DynamicPlaceholder) o;

		if (!Objects.areEqual(fill, that.fill)) return false;
		if (!Objects.areEqual(filter, that.filter)) return false;
		return placeholder == that.placeholder;
	}

	@Override
	public final int hashCode() {
		// Fields are folded in the same order equals checks them, with 31 as the multiplier; a
		// null fill or filter contributes 0.
		int result = fill != null ? fill.hashCode() : 0;
		result = 31 * result + (filter != null ? filter.hashCode() : 0);
		result = 31 * result + placeholder;
		return result;
	}

	@Override
	public final String toString() {
		return "Dynamic(char=" + fill + ", " +
				"filter=" + filter + ", " +
				"placeholder=" + placeholder +
				")";
	}
}
