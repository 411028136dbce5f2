package unnamed;

import androidx.room.RoomDatabase;

/**
 * The files_meta_data DAO: upsert, delete by file name and delete of every row.
 */
public final class FilesMetaDataDao {
    public final RoomDatabase database;
    public final PingInserter insertionAdapter;
    public final EntityDeleter deletionAdapter;
    public final DeleteStatement deleteAllStatement;

    public FilesMetaDataDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PingInserter(database, 1);
        this.deletionAdapter = new EntityDeleter(database, 1);
        this.deleteAllStatement = new DeleteStatement(database, 1);
    }
}
