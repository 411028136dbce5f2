/*
 * Stores ping location events in a Room table through a lazily created service holder and reads
 * them back. Both methods do nothing useful until the holder exists: inserts are skipped and loads
 * return an empty list.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class PingLocEventStore {
    /**
     * Created once on first access; getValue may yield null, and both methods check for that.
     */
    public static final SynchronizedLazy serviceHolder = new SynchronizedLazy(new LazyInitializer(14));

    /**
     * Inserts every element of the list in one transaction, so either all rows are written or none
     * are.
     */
    public static void insertPings(List list) {
        ServiceHolder value = (ServiceHolder) serviceHolder.getValue();
        if (value != null) {
            RoomDatabase store = value.store;
            store.assertNotSuspendingTransaction();
            store.beginTransaction();
            try {
                PingInserter pingInserter = value.reportBuilder;
                // One compiled statement is reused for every row; bind overwrites its parameters
                // before each insert.
                SupportSQLiteStatement createStatement = pingInserter.acquire();
                try {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        pingInserter.bind(createStatement, iterator.next());
                        createStatement.executeInsert();
                    }
                } finally {
                    // The statement is returned even if an insert throws, before the transaction
                    // ends.
                    pingInserter.release(createStatement);
                }
                // Is reached only after every insert succeeds; on an exception endTransaction
                // rolls the whole batch back.
                store.setTransactionSuccessful();
            } finally {
                store.endTransaction();
            }
        }
    }

    /**
     * Maps every row to a new PingLocEvent, reading the columns by name, so the order of columns
     * in the table does not matter.
     */
    public static List loadPings() {
        ServiceHolder value = (ServiceHolder) serviceHolder.getValue();
        List list;
        if (value != null) {
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ping_loc_event LIMIT ?", 1);
            // Binding Integer.MAX_VALUE as the limit lets the query return all rows.
            statement.bindLong(1, Integer.MAX_VALUE);
            RoomDatabase store = value.store;
            store.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(store, statement, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int encryptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypted");
                int msgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ping_msg");
                // Sized from the row count, so the list does not need to grow while rows are
                // added.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                list = arrayList;
                while (cursor.moveToNext()) {
                    PingLocEvent event = new PingLocEvent();
                    event.pingMsg = "";
                    event.id = cursor.getLong(idIndex);
                    event.timestamp = cursor.getLong(timestampIndex);
                    // Any nonzero stored value counts as encrypted.
                    event.isEncrypted = cursor.getInt(encryptedIndex) != 0;
                    String str;
                    if (cursor.isNull(msgIndex)) {
                        str = null;
                    } else {
                        str = cursor.getString(msgIndex);
                    }
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    event.pingMsg = str;
                    arrayList.add(event);
                }
            } finally {
                // Closing the cursor and releasing the query happen even if a column lookup or
                // read throws.
                cursor.close();
                statement.release();
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
