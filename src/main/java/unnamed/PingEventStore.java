/*
 * Runs Room queries against the ping_event table through a lazily obtained PingDao. It counts
 * rows, reads the next batch after an id, deletes by id and inserts one event. Reads close the
 * cursor and release the query in finally. Writes run inside a transaction that is marked
 * successful only when the statement returns normally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static access to the ping_event table. When getDb returns null, reads return 0 or an empty list and
 * writes do nothing.
 */
public abstract class PingEventStore {
    /**
     * Holder whose getValue supplies the PingDao; every method reaches it through getDb, which
     * casts the result.
     */
    public static final SynchronizedLazy dbHolder$delegate = new SynchronizedLazy(new LazyInitializer(16));

    public static PingDao getDb() {
        return (PingDao) dbHolder$delegate.getValue();
    }

    public static long countPingEvents() {
        PingDao dao = getDb();
        if(dao != null) {
            // The query has no placeholders, so nothing is bound before it runs.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ping_event", 0);
            RoomDatabase database = dao.database;
            // Room throws here if this thread is inside a suspending transaction, because these
            // calls block.
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, statement, false, null);

            long count;
            try {
                // An empty cursor gives 0; otherwise the count is read as an int and widened to
                // long.
                if(cursor.moveToFirst()) {
                    int value = cursor.getInt(0);
                    count = (long)value;
                } else {
                    count = 0L;
                }
            } finally {
                cursor.close();
                statement.release();
            }

            return count;
        }
        return 0L;
    }

    /**
     * Returns at most 50 rows with id greater than lastSentId, in ascending id order, each copied
     * into a new PingEvent.
     */
    public static List getPingEventsAfter(long lastSentId) {
        PingDao dao = getDb();
        if(dao != null) {
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?", 2);
            statement.bindLong(1, lastSentId);
            // The batch size is fixed at 50. For example, lastSentId 100 with contiguous ids
            // returns ids 101 to 150, and passing 150 next reads the following batch.
            statement.bindLong(2, (long)50);
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, statement, false, null);

            ArrayList result;
            try {
                // Columns are looked up by name, so a missing column throws before any row is
                // read.
                int timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                int isEncryptedIdx = CursorUtil.getColumnIndexOrThrow(cursor, "is_encrypted");
                int idxId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int pingMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ping_msg");
                // getCount() sizes the list to the rows returned, which is never more than the
                // limit of 50.
                result = new ArrayList(cursor.getCount());

                while(cursor.moveToNext()) {
                    PingEvent entity = new PingEvent();
                    // The message starts as the empty string and is replaced below.
                    entity.setPingMsg("");
                    entity.setTimestamp(cursor.getLong(timestampIdx));
                    boolean encrypted;
                    // Any nonzero is_encrypted value maps to true.
                    if(cursor.getInt(isEncryptedIdx) != 0) {
                        encrypted = true;
                    } else {
                        encrypted = false;
                    }

                    entity.setEncrypted(encrypted);
                    entity.setId(cursor.getInt(idxId));
                    String pingMsg;
                    if(cursor.isNull(pingMsgIndex)) {
                        pingMsg = null;
                    } else {
                        pingMsg = cursor.getString(pingMsgIndex);
                    }

                    // ping_msg must be non-null: a NULL value fails this check and throws, and the
                    // finally block still closes the cursor and releases the query.
                    Intrinsics.checkNotNullParameter((Object)pingMsg, "<set-?>");
                    entity.setPingMsg(pingMsg);
                    result.add(entity);
                }
            } finally {
                cursor.close();
                statement.release();
            }



            return result;
        } else {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Binds lastSentId as the only parameter of dao.deleteStatement's statement and runs it between beginTransaction() and endTransaction().
     */
    public static void deleteUpTo(long lastSentId) {
        PingDao dao = getDb();
        if(dao != null) {
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            DeleteStatement deleteStatement = dao.deleteStatement;
            // The compiled statement is borrowed from dao.deleteStatement and bound before the
            // transaction opens.
            SupportSQLiteStatement compiled = deleteStatement.acquire();
            compiled.bindLong(1, lastSentId);

            try {
                database.beginTransaction();

                // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally,
                // while endTransaction() always runs. Keep this pairing with beginTransaction() intact.
                try {
                    compiled.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                // The compiled statement goes back to dao.deleteStatement even if the transaction throws.
                deleteStatement.release(compiled);
            }

        }
    }

    public static void insertPingEvent(PingEvent event) {
        PingDao dao = getDb();
        if(dao != null) {
            RoomDatabase database = dao.database;
            // The same thread check as the reads applies before the transaction opens.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();

            try {
                // The insert uses the same transaction bracket, so setTransactionSuccessful() is skipped when
                // insert throws.
                dao.inserter.insert(event);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

        }
    }
}
