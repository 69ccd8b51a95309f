/*
 * Drops the four storage tables and recreates them through DivStorageHelper.createTables.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The fallback migration: drops every storage table and creates the current schema anew, so the
 * stored cards are lost but the database is usable.
 */
public final class CardStorageOperations implements Migration {
    public final DivStorageHelper storageHelper;

    public CardStorageOperations(DivStorageHelper storageHelper) {
        this.storageHelper = storageHelper;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        SQLiteDatabase db = database.database;
        // Tables are dropped with IF EXISTS, so a database missing some of them still migrates;
        // all rows in them are discarded.
        db.execSQL("DROP TABLE IF EXISTS cards");
        db.execSQL("DROP TABLE IF EXISTS template_references");
        db.execSQL("DROP TABLE IF EXISTS templates");
        db.execSQL("DROP TABLE IF EXISTS raw_json");
        // Recreation runs after every drop, so the new tables start empty.
        DivStorageHelper.createTables(database);
    }
}
