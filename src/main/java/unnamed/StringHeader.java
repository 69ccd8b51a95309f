/*
 * Wraps one string, with equality and hash taken from it; value must be non-null, because equals
 * and hashCode call methods on it.
 */
package unnamed;

public final class StringHeader {
	public final String value;

	public StringHeader(String value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof StringHeader)) {
			return false;
		}
		StringHeader that = (StringHeader) o;
		return value.equals(that.value);
	}

	@Override
	public final int hashCode() {
		return value.hashCode();
	}

	@Override
	public final String toString() {
		return "StringHeaderFactory{" +
				"value='" + value + '\'' +
				'}';
	}
}
