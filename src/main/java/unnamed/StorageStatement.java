/*
 * Takes a DatabaseWrapper rather than a raw SQLiteDatabase, unlike StoreOperation.
 */
package unnamed;

/**
 * One step run on the storage database by SharedComponents.executeStatements.
 */
public interface StorageStatement {
    void execute(DatabaseWrapper database);
}
