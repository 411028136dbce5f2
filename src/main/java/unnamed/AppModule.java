package unnamed;

import android.content.Context;

/** The application module: holds the application context it was built with. */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
