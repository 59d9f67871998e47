/*
 * Fills a MatrixCursor with one row, reads it through CursorUtil, then reads again at column 9,
 * where the read fails and each getter falls back to a default.
 */
package frame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The database helpers read every row through CursorUtil: a column reads as stored, a bad index gives the default. */
@RunWith(RobolectricTestRunner.class)
public class CursorUtilTest {

    @Test
    public void readsStoredValuesAndFallsBackOnlyWhenTheReadFails() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "time", "name", "remark"});
        cursor.addRow(new Object[]{7, 1700000000123L, "Lily", null});
        cursor.moveToFirst();

        assertEquals(7, CursorUtil.getInt(cursor, 0));
        assertEquals(7, CursorUtil.getInt(cursor, 0, -1));
        assertEquals(1700000000123L, CursorUtil.getLong(cursor, 1));
        assertEquals("Lily", CursorUtil.getString(cursor, 2, "none"));
        // The remark cell holds null, and getString returns that null rather than its empty-string
        // fallback: a null cell is not a failed read.
        assertNull(CursorUtil.getString(cursor, 3));

        // Index 9 lies past the four columns, so the overloads without a default give 0 and "",
        // while the others give the value passed.
        assertEquals(0, CursorUtil.getInt(cursor, 9));
        assertEquals(-1, CursorUtil.getInt(cursor, 9, -1));
        assertEquals(-5L, CursorUtil.getLong(cursor, 9, -5));
        assertEquals("", CursorUtil.getString(cursor, 9));
        assertEquals("none", CursorUtil.getString(cursor, 9, "none"));
    }
}
