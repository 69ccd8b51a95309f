/*
 * An append-only list of throwables kept in arrival order; duplicates and nulls are stored as
 * given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the problems found while showing a card, in the order found.
 */
public class IssueCollector {
    public final List entries = new ArrayList();

    public void add(Throwable issue) {
        this.entries.add(issue);
    }
}
