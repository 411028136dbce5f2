package unnamed;

import androidx.room.RoomDatabase;

/**
 * The active_session DAO: the database its reads run on, and its upsert.
 */
public final class ActiveSessionDao {
    public final RoomDatabase database;
    public final PingInserter dao;

    public ActiveSessionDao(RoomDatabase database) {
        this.database = database;
        this.dao = new PingInserter(database, 4);
    }
}
