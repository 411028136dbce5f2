package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PingLocEventStore {
    /**
     * Resolved lazily on first use; a null holder means there is no store, so both methods do
     * nothing.
     */
    public static final SynchronizedLazy serviceHolder = FileUtil.lazy(new LazyInitializer(14));

    /**
     * Inserts all pings in one transaction, so either every row is stored or none is.
     */
    public static void insertPings(List list) {
        ServiceHolder value = (ServiceHolder) serviceHolder.getValue();
        if (value != null) {
            RoomDatabase store = value.store;
            store.assertNotSuspendingTransaction();
            store.beginTransaction();
            try {
                PingInserter pingInserter = value.reportBuilder;
                InsertStatement createStatement = pingInserter.createStatement();
                try {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        pingInserter.insert(createStatement, iterator.next());
                        // Clears the bindings so the next row reuses the same statement.
                        createStatement.reset();
                    }
                } finally {
                    // The statement is released even when an insert throws.
                    pingInserter.release(createStatement);
                }
                // Reached only if every insert succeeded; otherwise endTransaction rolls back.
                store.setTransactionSuccessful();
            } finally {
                store.endTransaction();
            }
        }
    }

    public static List loadPings() {
        ServiceHolder value = (ServiceHolder) serviceHolder.getValue();
        List list;
        if (value != null) {
            // LIMIT is bound to Integer.MAX_VALUE, which in practice returns every row.
            RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM ping_loc_event LIMIT ?");
            statement.bindLong(1, Integer.MAX_VALUE);
            RoomDatabase store = value.store;
            store.assertNotSuspendingTransaction();
            Cursor cursor = DeviceUtils.queryWithFullCopy(store, statement, false);
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                int idIndex = ColumnIndexUtil.getColumnIndex(cursor, "id");
                int timestampIndex = ColumnIndexUtil.getColumnIndex(cursor, "timestamp");
                int encryptedIndex = ColumnIndexUtil.getColumnIndex(cursor, "is_encrypted");
                int msgIndex = ColumnIndexUtil.getColumnIndex(cursor, "ping_msg");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                list = arrayList;
                while (cursor.moveToNext()) {
                    PingLocEvent event = new PingLocEvent();
                    event.pingMsg = "";
                    event.id = cursor.getLong(idIndex);
                    event.timestamp = cursor.getLong(timestampIndex);
                    // Stored as an integer; any non-zero value means encrypted.
                    event.isEncrypted = cursor.getInt(encryptedIndex) != 0;
                    String str;
                    if (cursor.isNull(msgIndex)) {
                        str = null;
                    } else {
                        str = cursor.getString(msgIndex);
                    }
                    CommonUtils3.checkParameterNotNull(str, "<set-?>");
                    event.pingMsg = str;
                    arrayList.add(event);
                }
            } finally {
                // Closes the cursor and releases the statement even if reading a row throws.
                cursor.close();
                statement.release();
            }
        } else {
            // With no store, callers get an empty list rather than null.
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
