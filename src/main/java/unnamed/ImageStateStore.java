package unnamed;

import androidx.room.RoomDatabase;

import com.privilia.core.storage.database.DrvAppDataBase;

/**
 * Static access to the image_state_table DAO of the app database, as PingEventStore is to ping_event. The DAO is
 * null while there is no database; save then does nothing.
 */
public abstract class ImageStateStore {
    public static final SynchronizedLazy dao = new SynchronizedLazy(() -> {
        DrvAppDataBase database = AppServices.appDataBase;
        return database != null ? database.getCampaignDao() : null;
    });

    /** Inserts or replaces the record (its id 0 takes a new one), in one transaction. */
    public static void save(ImageStateRecord record) {
        ImageStateDao imageStateDao = (ImageStateDao) dao.getValue();
        if (imageStateDao != null) {
            RoomDatabase database = imageStateDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                imageStateDao.insertionAdapter.insert(record);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
