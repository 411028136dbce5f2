package unnamed;

import okhttp3.Request;

/** An OkHttp request being built (SettingsDialogListener's engineer check builds its GET with it); the kind is the caller's role number. */
public final class HttpRequestBuilder extends Request.Builder {
    public final int kind;

    public HttpRequestBuilder(int kind) {
        this.kind = kind;
    }
}
