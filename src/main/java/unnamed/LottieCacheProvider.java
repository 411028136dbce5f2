package unnamed;

import android.content.Context;

/** The application context whose cache folder holds Lottie's network cache (CacheHolder.getCacheDir). */
public final class LottieCacheProvider {
    public final Context appContext;

    public LottieCacheProvider(Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }
}
