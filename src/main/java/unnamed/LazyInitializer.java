package unnamed;

import com.privilia.core.storage.database.DrvAppDataBase;

import java.util.ArrayList;

/**
 * The initializer of a lazily made core value, chosen by kind: 0 the application context, 1 the
 * core's plain storage (AppBootstrap's version and launch stats), 2 the list of connected
 * Bluetooth devices (its users lock on the list itself), 13 the file metadata DAO and 14 the ping
 * location DAO of the core database, 16 the app database's ping DAO (PingEventStore) (null
 * while there is no database, so their users do nothing), 15 the image view's provider of weakly held data sources (SecureStore.loadImage).
 * Other kinds carry a value for their holder (29: the activation's SubscriptionTask),
 * which get hands back.
 */
public final class LazyInitializer implements Supplier {
    public final int kind;
    public final Object target;

    public LazyInitializer(int kind) {
        this(kind, null);
    }

    public LazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return AppServices.getAppContext();
            case 1:
                return AppServices.getStorageManager();
            case 2:
                return new ArrayList();
            case 15:
                return new WeakSetProvider();
            case 13: {
                DrvAppDataBase database = AppServices.appDataBase;
                return database != null ? database.getTripDao() : null;
            }
            case 14: {
                DrvAppDataBase database = AppServices.appDataBase;
                return database != null ? database.getStreakDao() : null;
            }
            case 16: {
                DrvAppDataBase database = AppServices.appDataBase;
                return database != null ? database.getRewardDao() : null;
            }
            default:
                return target;
        }
    }
}
