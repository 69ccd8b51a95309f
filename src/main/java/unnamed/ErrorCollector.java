package unnamed;

import java.util.ArrayList;

/**
 * Collects the runtime errors of one card (its data and tag) for the error view.
 */
public final class ErrorCollector {
    public final DivData data;
    public final DivDataTag tag;
    public final ArrayList errors = new ArrayList();

    public ErrorCollector(DivData data, DivDataTag tag) {
        this.data = data;
        this.tag = tag;
    }

    public void logError(Throwable error) {
        this.errors.add(error);
    }
}
