/*
 * Holds the storage helper whose tables the create callback builds.
 */
package unnamed;

/**
 * The storage's create callback: MigratingDbHelper.onCreate makes the tables of its helper.
 */
public final class SchemaCreator {
    public final DivStorageHelper storageHelper;

    public SchemaCreator(DivStorageHelper storageHelper) {
        this.storageHelper = storageHelper;
    }
}
