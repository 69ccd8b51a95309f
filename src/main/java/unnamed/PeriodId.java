/*
 * Wraps a period uid so createPeriod can tell which period to build.
 */
package unnamed;

/**
 * Names a period of a source by its uid.
 */
public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
