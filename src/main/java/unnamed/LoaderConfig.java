/*
 * Holds fixed image-loading settings for one context. Hardware use and loading are on, maxSize is
 * -1 and the cache policy is AUTO. The request options carry a wifi details object set to false
 * and a new FeatureFlags2, next to a RequestHandler dispatcher. Every field is final and is set
 * once, during construction.
 */
package unnamed;

import android.content.Context;

public final class LoaderConfig {
    public LoaderConfig(Context context) {
        this.allowHardware = true;
        this.maxSize = -1;
        ImageRequestOptions mutableRequestConfig = new ImageRequestOptions(11);
        Boolean bool = Boolean.FALSE;
        WifiDetails wifiDetails = new WifiDetails();
        wifiDetails.value = bool;
        mutableRequestConfig.wifiDetails = wifiDetails;
        mutableRequestConfig.featureFlags = new FeatureFlags2();
        this.requestOptions = mutableRequestConfig;
        this.enabled = true;
        this.dispatcher = new RequestHandler(17);
        this.context = context;
    }

    public final CachePolicy cachePolicy = CachePolicy.AUTO;
    public final RequestHandler dispatcher;
    public final boolean allowHardware;
    public final Context context;
    public final boolean enabled;
    public final ImageRequestOptions requestOptions;
    public final int maxSize;
}
