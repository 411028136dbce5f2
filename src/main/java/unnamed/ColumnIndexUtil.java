package unnamed;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's cursor column lookup, and the null check that generated providers run on what they hand out.
 */
public final class ColumnIndexUtil {
    private ColumnIndexUtil() {
    }

    /** The index of the named column; a column the cursor lacks throws IllegalArgumentException. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** A provider must not hand out null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
