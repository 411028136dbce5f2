package unnamed;

import android.database.ContentObserver;

/** Kind 1: marks the Gservices cache invalid whenever the provider reports a change. */
public final class CacheObserver extends ContentObserver {
    public final int kind;
    public final GservicesCache cache;

    public CacheObserver(int kind, GservicesCache cache) {
        super(null);
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        cache.invalidated.set(true);
    }
}
