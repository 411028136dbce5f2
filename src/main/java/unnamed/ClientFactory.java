package unnamed;

import android.content.Context;

public abstract class ClientFactory {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        CameraMetadataHolder defaultCallback = GoogleApiClientBuilder.defaultCallback;
    }

    /**
     * Each call builds a new client for the context with a null second argument, the shared
     * listener, and the default callbacks and options.
     */
    public static GoogleApiClientBuilder createClient(Context context) {
        Object sessionKey = GoogleApiClientBuilder.sessionKey;
        ConnectionCallbacks callbacks = DefaultsHolder.DEFAULT;
        ClientOptions defaultOptions = ClientOptions.defaultOptions;
        CameraMetadataHolder listener = GoogleApiClientBuilder.listener;
        return new GoogleApiClientBuilder(context, null, listener, callbacks, defaultOptions);
    }
}
