package unnamed;

import androidx.room.RoomDatabase;

/**
 * The ping_event DAO: the database, its insert and the delete of rows up to an id.
 */
public final class PingDao {
    public final RoomDatabase database;
    public final PingInserter inserter;
    public final DeleteStatement deleteStatement;

    public PingDao(RoomDatabase database) {
        this.database = database;
        this.inserter = new PingInserter(database, 0);
        this.deleteStatement = new DeleteStatement(database, 0);
    }
}
