package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;

/**
 * The avatar settings screen's view model (SettingsPersonalAvatarFragment, which also observes its lifecycle with
 * it): the avatar picture or, without one, its placeholder colour; whether a save is running, and how the last one
 * ended (isSuccess, errorMessage). A NetworkViewModel, so the screen's progress helper observes its events.
 */
public final class AvatarViewModel extends NetworkViewModel implements DefaultLifecycleObserver {
    public final MutableLiveData<Bitmap> avatarBitmap = new MutableLiveData<>();
    public final MutableLiveData<ColorDrawable> avatarPlaceholder = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saving = new MutableLiveData<>();
    public boolean isSuccess;
    public String errorMessage;

    /**
     * The signed-in driver's avatar as the picker takes it: the driver's GUID as its subject, the stored driver's avatar
     * URL as its photo (id "1", as the drivers' list builds a driver's avatar).
     */
    public static Avatar driverAvatar() {
        String guid = AppServices.userData.getDriverGuid();
        DriverData driver = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository()
                .findByGuid(guid);
        return new Avatar("1", guid, "", 0, driver != null ? driver.getAvatarUrl() : null);
    }
}
