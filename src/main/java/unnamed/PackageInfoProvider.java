package unnamed;

import android.content.Context;

/**
 * Hands out the PackageHelper over the application context (TypedComponentListener's Play Store
 * check). One helper is kept and made again when the application context changes; no context gives
 * no helper.
 */
public final class PackageInfoProvider {
    private static PackageHelper helper;

    private PackageInfoProvider() {
    }

    public static synchronized PackageHelper get(Context context) {
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper == null || helper.context != appContext) {
            helper = new PackageHelper(appContext, false);
        }
        return helper;
    }
}
