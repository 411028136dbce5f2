/*
 * Sets up session tracking at construction time. It stores the app source and settings, ensures
 * the source is initialized, then reads the application context. Only when that context is an
 * Application does it register the shared lifecycle callbacks and launch a CrashStateRestorer job
 * on a scope built from the background dispatcher. Otherwise it logs an error naming the context's
 * class, and neither the callbacks nor the job are set up.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Initializer for Firebase Sessions SDK.
 */
public final class SessionsInitializer {

    public final SourceData firebaseApp;
    public final SamplingSettings settings;

    public SessionsInitializer(
            SourceData firebaseApp,
            SamplingSettings firebaseInstallations,
            CoroutineContext backgroundDispatcher,
            TripSource sessionCoordinator
    ) {
        this.firebaseApp = firebaseApp;
        this.settings = firebaseInstallations;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        firebaseApp.ensureInitialized();
        Context app = firebaseApp.context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(SessionLifecycleCallbacks.INSTANCE);
            CameraPhotoHelper.launchAsync(ScopeFactory.createScope(backgroundDispatcher), null, new CrashStateRestorer(this, backgroundDispatcher, sessionCoordinator, null), 3);
        } else {
            Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + String.valueOf(app.getClass()) + ".");
        }
    }
}
