package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

/**
 * The profile screen's avatar role (MultiPurposeAdapter's onResult on an avatar request): the progress shown
 * (null = none), the error shown as (title, text), the strings it reads them from and the drivers' repository
 * whose stored avatar it clears.
 */
public class ProfileAvatarViewModel extends BaseViewModel {
    public final MutableLiveData<Object> progress = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, String>> error = new MutableLiveData<>();
    public final NetworkStatus networkStatus;
    public final UserItemRepository userRepository;

    public ProfileAvatarViewModel(NetworkStatus networkStatus, UserItemRepository userRepository) {
        this.networkStatus = networkStatus;
        this.userRepository = userRepository;
    }

    public void setProgress(Object value) {
        progress.postValue(value);
    }

    public void showError(String title, String text) {
        error.postValue(new Pair<>(title, text));
    }
}
