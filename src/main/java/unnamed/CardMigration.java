/*
 * Step migration that only creates the raw_json table.
 */
package unnamed;

/**
 * Migration from schema 2 to 3: version 3 adds the raw_json table; cards, templates and references
 * are kept as they are.
 */
public final class CardMigration implements Migration {
    @Override
    public void migrate(DatabaseWrapper database) {
        // IF NOT EXISTS lets this step run again without error when the table is already there.
        database.database.execSQL("\n    CREATE TABLE IF NOT EXISTS raw_json(\n    raw_json_id TEXT NOT NULL PRIMARY KEY,\n    raw_json_data BLOB NULLABLE)");
    }
}
