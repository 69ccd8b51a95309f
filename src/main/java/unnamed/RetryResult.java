/*
 * Marks work for a later retry and carries no data. For that reason equals treats any two
 * instances as equal, and hashCode is a constant taken from the class name to match.
 */
package unnamed;

/**
 * The work result asking for the work to be retried later.
 */
public final class RetryResult {
    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && getClass() == other.getClass());
    }

    @Override
    public int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Retry {}";
    }
}
