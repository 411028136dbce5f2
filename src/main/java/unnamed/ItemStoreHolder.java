package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemStoreHolder {

    public static final SynchronizedLazy storeLazy = FileUtil.createSynchronizedLazy(new LazyInitializers(16));

    /**
     * If the store is not available, the item is dropped without error.
     */
    public static void insertItem(DrivingStatsLoader item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ItemStore instance = (ItemStore) ItemStoreHolder.storeLazy.getValue();
        if (instance == null) {
            return;
        }

        Ys0 roomDb = instance.database;
        roomDb.b();
        roomDb.c();

        // n() runs only after insert returns; j() runs whether or not insert throws.
        try {
            instance.dao.insert(item);
            roomDb.n();
        } finally {
            roomDb.j();
        }
    }
}
