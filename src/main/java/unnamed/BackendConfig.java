package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What every transport backend is created with (datatransport's creation-context factory under the project's
 * names): the application context and the wall and monotonic clocks; BackendFactoryCache adds the backend name.
 */
public final class BackendConfig {
    public final Context endpoint;
    public final Clock clientId;
    public final Clock clientSecret;

    public BackendConfig(Context endpoint, Clock clientId, Clock clientSecret) {
        this.endpoint = endpoint;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
