package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void cursorSupplierRunsTheQueryAgainOnEachGet() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE cards(layout_id TEXT NOT NULL PRIMARY KEY)");
        DatabaseWrapper wrapper = new DatabaseWrapper(db, null);
        CursorSupplier supplier = new CursorSupplier(wrapper, d -> ((DatabaseWrapper) d).database.rawQuery("SELECT * FROM cards", null));

        Cursor before = (Cursor) supplier.get();
        assertEquals(0, before.getCount());
        db.execSQL("INSERT INTO cards(layout_id) VALUES (?)", new Object[]{"a"});
        Cursor after = (Cursor) supplier.get();
        assertNotSame(before, after);
        assertEquals(1, after.getCount());

        CursorSupplier broken = new CursorSupplier(wrapper, d -> ((DatabaseWrapper) d).database.rawQuery("SELECT * FROM missing", null));
        assertThrows(SQLiteException.class, broken::get);
        db.close();
    }

    @Test
    public void cardStorageLoadsChecksAndMigrates() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        DivStorageHelper storage = new DivStorageHelper(app, "t");
        MigratingDbHelper open = (MigratingDbHelper) ((DatabaseAccessTracker) ((ComponentPack) storage.first).tracker).openHelper;
        SQLiteDatabase db = open.getWritableDatabase();
        db.execSQL("INSERT INTO cards VALUES (?, ?, ?, ?)", new Object[]{"c1", "{\"a\":1}".getBytes(), null, "g1"});
        db.execSQL("INSERT INTO template_references VALUES (?, ?, ?)", new Object[]{"g1", "t1", "h1"});
        List cards = storage.loadCards(Collections.singleton("c1"));
        KeyedEntry entry = (KeyedEntry) cards.get(0);
        assertEquals("g1", entry.key);
        assertEquals(1, ((StoredCard) entry.value).divData.optInt("a"));
        assertTrue(storage.hasCardInGroup("c1", "g1"));
        assertFalse(storage.hasCardInGroup("c1", "g2"));
        assertTrue(storage.hasTemplate("t1"));
        assertFalse(storage.hasTemplate("t2"));
        // The storage closes the database after each use.
        db = open.getWritableDatabase();
        List refs = DivStorageHelper.readTemplateReferences(db.rawQuery("SELECT * FROM template_references", null));
        assertEquals("h1", ((TemplateReference) refs.get(0)).templateHash);
        db.execSQL("INSERT INTO cards VALUES (?, ?, ?, ?)", new Object[]{"bad", null, null, "g1"});
        assertThrows(DivStorageException.class, () -> storage.loadCards(Collections.singleton("bad")));

        // 2 -> 3 keeps the cards and adds raw_json; 1 -> 3 has no migration and re-creates.
        for (int from = 2; from >= 1; from--) {
            String name = "v" + from + "-div-storage.db";
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
            old.execSQL("CREATE TABLE cards(layout_id TEXT NOT NULL PRIMARY KEY, card_data BLOB, metadata BLOB, group_id TEXT NOT NULL)");
            old.execSQL("INSERT INTO cards VALUES ('c', '{}', NULL, 'g')");
            old.setVersion(from);
            old.close();
            DivStorageHelper migrated = new DivStorageHelper(app, "v" + from);
            SQLiteDatabase now = ((MigratingDbHelper) ((DatabaseAccessTracker) ((ComponentPack) migrated.first).tracker).openHelper).getWritableDatabase();
            assertEquals(3, now.getVersion());
            assertEquals(0, now.rawQuery("SELECT * FROM raw_json", null).getCount());
            assertEquals(from == 2 ? 1 : 0, migrated.loadCards(Collections.emptySet()).size());
        }
    }
}
