package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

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
}
