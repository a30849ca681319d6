/*
 * Checks the Kotlin cursor helpers against an in-memory SQLite table. The first row holds a value
 * in each column type and the second only NULLs, so each getter must give the value on the first
 * row and null on the second.
 */
package database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorGettersTest {
    @Test
    public void gettersGiveValuesAndNullForSqlNull() {
        // A null path gives an in-memory database that is gone once closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (s TEXT, b BLOB, d REAL, i INTEGER)");
        db.execSQL("INSERT INTO t VALUES (?, ?, ?, ?)", new Object[]{"x", new byte[]{1, 2}, 1.5, 7});
        db.execSQL("INSERT INTO t VALUES (NULL, NULL, NULL, NULL)");
        // ORDER BY rowid keeps the value row first and the NULL row second.
        try (Cursor c = db.rawQuery("SELECT s, b, d, i FROM t ORDER BY rowid", null)) {
            c.moveToFirst();
            assertEquals("x", CursorGettersKt.getStringOrNull(c, 0));
            assertArrayEquals(new byte[]{1, 2}, CursorGettersKt.getBlobOrNull(c, 1));
            assertEquals(1.5, CursorGettersKt.getDoubleOrNull(c, 2), 0.0);
            // 1.5 is exact in float as well, so a zero delta holds.
            assertEquals(1.5f, CursorGettersKt.getFloatOrNull(c, 2), 0.0f);
            assertEquals(Integer.valueOf(7), CursorGettersKt.getIntOrNull(c, 3));
            assertEquals(Long.valueOf(7), CursorGettersKt.getLongOrNull(c, 3));
            // The INTEGER column 7 is read through the int, long and short helpers alike.
            assertEquals(Short.valueOf((short) 7), CursorGettersKt.getShortOrNull(c, 3));
            c.moveToNext();
            assertNull(CursorGettersKt.getStringOrNull(c, 0));
            assertNull(CursorGettersKt.getBlobOrNull(c, 1));
            assertNull(CursorGettersKt.getDoubleOrNull(c, 2));
            assertNull(CursorGettersKt.getFloatOrNull(c, 2));
            assertNull(CursorGettersKt.getIntOrNull(c, 3));
            assertNull(CursorGettersKt.getLongOrNull(c, 3));
            assertNull(CursorGettersKt.getShortOrNull(c, 3));
        }
        db.close();
    }
}
