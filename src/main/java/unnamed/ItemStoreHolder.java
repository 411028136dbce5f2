/*
 * Inserts an item into a Room database inside one transaction, through a lazily created,
 * synchronized holder of the database and its DAO.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemStoreHolder {

    public static final SynchronizedLazy storeLazy = FileUtil.createSynchronizedLazy(new LazyInitializers(16));

    public static void insertItem(DrivingStatsLoader item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ActiveSessionDao instance = (ActiveSessionDao) ItemStoreHolder.storeLazy.getValue();
        // With no holder available, the item is dropped silently.
        if (instance == null) {
            return;
        }

        RoomDatabase roomDb = instance.database;
        // Throws when called on the main thread, before any transaction is opened.
        roomDb.assertNotMainThread();
        roomDb.beginTransaction();

        // setTransactionSuccessful runs only after insert returns; endTransaction runs whether or not insert throws.
        try {
            instance.dao.insert(item);
            roomDb.setTransactionSuccessful();
        } finally {
            roomDb.endTransaction();
        }
    }
}
