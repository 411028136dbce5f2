package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Static access to the ping_event table. When getDb returns null, reads return 0 or NE.i and
 * writes do nothing.
 */
public abstract class PingEventStore {
    /**
     * Every call fetches the database through this delegate's getValue.
     */
    public static final DF0 dbHolder$delegate = FileUtil.s(new gd0(13));

    public static Lj0 getDb() {
        return (Lj0) dbHolder$delegate.getValue();
    }

    public static long countPingEvents() {
        Lj0 dao = getDb();
        if(dao != null) {
            RoomStatement statement = RoomStatement.j(0, "SELECT count(*) FROM ping_event");
            Ys0 database = dao.a;
            database.b();
            Cursor cursor = DeviceUtils.queryWithFullCopy(database, statement, false);

            long count;
            try {
                if(cursor.moveToFirst()) {
                    int value = cursor.getInt(0);
                    count = (long)value;
                } else {
                    // An empty cursor counts as 0 rows.
                    count = 0L;
                }
            } finally {
                // Cursor and statement are released in finally, so they are freed even when
                // reading throws.
                cursor.close();
                statement.s();
            }

            return count;
        }
        return 0L;
    }

    /**
     * Returns at most 50 events with an id greater than lastSentId, in ascending id order. For
     * example, 120 yields ids 121 onward. Pass the last id returned to get the next batch.
     */
    public static List getPingEventsAfter(long lastSentId) {
        Lj0 dao = getDb();
        if(dao != null) {
            RoomStatement statement = RoomStatement.j(2, "SELECT * FROM ping_event WHERE id > ? ORDER BY id ASC LIMIT ?");
            statement.J(1, lastSentId);
            statement.J(2, (long)50);
            Ys0 database = dao.a;
            database.b();
            Cursor cursor = DeviceUtils.queryWithFullCopy(database, statement, false);

            ArrayList result;
            try {
                int timestampIdx = ExceptionSuppressor.n(cursor, "timestamp");
                int isEncryptedIdx = ExceptionSuppressor.n(cursor, "is_encrypted");
                int idxId = ExceptionSuppressor.n(cursor, "id");
                int pingMsgIndex = ExceptionSuppressor.n(cursor, "ping_msg");
                result = new ArrayList(cursor.getCount());

                while(cursor.moveToNext()) {
                    EventRecord entity = new EventRecord();
                    entity.setPingMsg("");
                    entity.setTimestamp(cursor.getLong(timestampIdx));
                    boolean encrypted;
                    // Any nonzero is_encrypted value is read as true.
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

                    CommonUtils3.checkParameterNotNull((Object)pingMsg, "<set-?>");
                    entity.setPingMsg(pingMsg);
                    result.add(entity);
                }
            } finally {
                cursor.close();
                statement.s();
            }



            return result;
        } else {
            return NE.i;
        }
    }

    /**
     * Binds lastSentId as the only parameter of dao.c's statement and runs it between c() and j().
     */
    public static void deleteUpTo(long lastSentId) {
        Lj0 dao = getDb();
        if(dao != null) {
            Ys0 database = dao.a;
            database.b();
            ApiClient2 deleteStatement = dao.c;
            lO compiled = deleteStatement.a();
            compiled.J(1, lastSentId);

            try {
                database.c();

                // n() is reached only when f() returns normally, while j() always runs. Keep this
                // pairing with c() intact.
                try {
                    compiled.f();
                    database.n();
                } finally {
                    database.j();
                }
            } finally {
                // The compiled statement goes back to dao.c even if the transaction throws.
                deleteStatement.t(compiled);
            }

        }
    }

    public static void insertPingEvent(EventRecord event) {
        Lj0 dao = getDb();
        if(dao != null) {
            Ys0 database = dao.a;
            database.b();
            database.c();

            try {
                // The insert uses the same c, n, j bracket, so n() is skipped when x throws.
                dao.b.x(event);
                database.n();
            } finally {
                database.j();
            }

        }
    }
}
