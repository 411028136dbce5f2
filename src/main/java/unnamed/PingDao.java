package unnamed;

import androidx.room.RoomDatabase;

/**
 * The ping_event DAO: the database, its insert and the delete of rows up to an id.
 */
public final class PingDao {
    public final RoomDatabase a;
    public final PingInserter b;
    public final DeleteStatement c;

    public PingDao(RoomDatabase database) {
        this.a = database;
        this.b = new PingInserter(database, 0);
        this.c = new DeleteStatement(database, 0);
    }
}
