package unnamed;

import androidx.room.RoomDatabase;

/**
 * The image_state_table DAO: the database and its upsert.
 */
public final class ImageStateDao {
    public final RoomDatabase database;
    public final PingInserter insertionAdapter;

    public ImageStateDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PingInserter(database, 2);
    }
}
