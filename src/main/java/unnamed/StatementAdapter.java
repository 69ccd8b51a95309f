/*
 * Pairs a DatabaseHandle with an int kind, both final. Nothing here prepares or runs a statement.
 */
package unnamed;

/**
 * A data-access object's prepared statement on its database, by kind.
 */
public final class StatementAdapter {
    public final DatabaseHandle database;
    public final int kind;

    public StatementAdapter(DatabaseHandle database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
