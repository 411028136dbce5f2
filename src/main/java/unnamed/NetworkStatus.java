package unnamed;

import android.content.Context;

/**
 * Hands view models the app's texts (network error titles and explanations, map labels) by
 * resource id, read from the context it was made with.
 */
public final class NetworkStatus {
    public final Context context;

    public NetworkStatus(Context context) {
        this.context = context;
    }

    public final String getString(int resId) {
        return this.context.getString(resId);
    }
}
