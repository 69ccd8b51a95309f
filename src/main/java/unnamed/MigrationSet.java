/*
 * Holds the DivStorageHelper used for the storage's upgrade callback.
 */
package unnamed;

/**
 * The storage's upgrade callback: MigratingDbHelper.onUpgrade runs the migrations its helper holds.
 */
public final class MigrationSet {
    public final DivStorageHelper storageHelper;

    public MigrationSet(DivStorageHelper storageHelper) {
        this.storageHelper = storageHelper;
    }
}
