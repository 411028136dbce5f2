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
}
