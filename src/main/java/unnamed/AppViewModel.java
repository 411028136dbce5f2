/*
 * Android view model with five EventBuffer fields. At construction it launches a
 * LocationSuspendLambda in its own view-model scope, then creates a DeviceStore that holds a
 * reference back to this view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {

    public final EventBuffer eventsFlow = new EventBuffer();
    public final EventBuffer itemsFlow = new EventBuffer();
    public final EventBuffer titleFlow = new EventBuffer();
    public final EventBuffer updatesFlow = new EventBuffer();
    public final EventBuffer visibilityFlow = new EventBuffer();
    public final DeviceStore loader;

    public AppViewModel(Application appContext) {
        super(appContext);
        // A null application already reached super, but this still throws the Kotlin
        // null-parameter exception before any work starts.
        Intrinsics.checkNotNullParameter(appContext, "app");
        CameraPhotoHelper.launchAsync(ValidationUtils.getViewModelScope(this), null, new LocationSuspendLambda(this, null), 3);
        this.loader = new DeviceStore(18, this);
    }
}
