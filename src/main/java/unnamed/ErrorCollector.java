/*
 * Accumulates the throwables reported for one card, together with its data and tag, in the order
 * logError receives them; duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects the runtime errors of one card (its data and tag) for the error view.
 */
public final class ErrorCollector {
    public final DivData data;
    public final DataTag tag;
    public final ArrayList errors = new ArrayList();

    public ErrorCollector(DivData data, DataTag tag) {
        this.data = data;
        this.tag = tag;
    }

    public void logError(Throwable error) {
        this.errors.add(error);
    }
}
