package unnamed;

import com.privilia.core.storage.database.DrvAppDataBase;

/**
 * The initializer of a lazily made store, chosen by kind: 16 the active_session DAO of the app
 * database (ItemStoreHolder; null while there is no database, so its users do nothing).
 */
public final class LazyInitializers implements Supplier {
    public final int kind;

    public LazyInitializers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 16: {
                DrvAppDataBase database = AppServices.appDataBase;
                return database != null ? database.getSettingsDao() : null;
            }
            default:
                return null;
        }
    }
}
