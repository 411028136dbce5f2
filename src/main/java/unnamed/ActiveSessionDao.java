package unnamed;

import androidx.room.RoomDatabase;

/**
 * The active_session DAO: the database its reads run on.
 */
public final class ActiveSessionDao {
    public final RoomDatabase database;

    public ActiveSessionDao(RoomDatabase database) {
        this.database = database;
    }
}
