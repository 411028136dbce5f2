package unnamed;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class ProfileViewModel extends BaseViewModel {
    public final MutableLiveData errorLiveData;
    public final MutableLiveData loadingLiveData;
    public final DiscountsSync repository;
    /** The discounts store whose current entry the profile's lazy state shows (TaskProvider kind 3): the repository. */
    public final DiscountsSync profileStore;
    public final DiscountPreviewRepository sessionState;
    public final String deviceId;
    public final MultiModeLiveData throttler;
    // Jobs of the screen's requests; HomeDiscountFragment.cancelRequests cancels both.
    public final CompletableJob requestJob = JobKt.Job(null);
    public final CompletableJob refreshJob = JobKt.Job(null);
    /** The drivers' repository (the app's one), whose current driver the avatar update saves (ComponentListener). */
    public final UserItemRepository driverRepository = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository();

    public ProfileViewModel() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.repository = ServiceLocator.getAnalytics();
        this.profileStore = this.repository;
        this.sessionState = (DiscountPreviewRepository) ServiceLocator.lazyOwner.getValue();
        this.errorLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        AppContainer.getInstance();
        String deviceId = AppServices.userData.getDriverGuid();
        // A null device id is stored as "", so deviceId is never null.
        this.deviceId = deviceId == null ? "" : deviceId;
        this.throttler = new MultiModeLiveData(2);
        // Loading is set to false before either subscription starts.
        this.loadingLiveData.postValue(Boolean.FALSE);
        Observable observable = this.repository.refreshResults().observeOn(SchedulerProvider.mainThread());
        ProfileViewModelCallback callback = new ProfileViewModelCallback(this, 0);
        ResultConsumer2 authInterceptor = new ResultConsumer2(14, callback);
        Consumer workPolicyHelper = Functions.ON_ERROR_MISSING;
        Action batteryUtils = Functions.EMPTY_ACTION;
        LambdaObserver subscription = new LambdaObserver(authInterceptor, workPolicyHelper, batteryUtils, Functions.emptyConsumer());
        observable.subscribe(subscription);
        // Each subscription joins disposables so it ends with them. Callback 0 receives
        // refreshResults and callback 1 receives loadPreview.
        this.disposables.add(subscription);
        Observable observable2 = this.sessionState.loadPreview().observeOn(SchedulerProvider.mainThread());
        ProfileViewModelCallback callback2 = new ProfileViewModelCallback(this, 1);
        ResultConsumer2 phoneAuthActivity = new ResultConsumer2(15, callback2);
        LambdaObserver subscription2 = new LambdaObserver(phoneAuthActivity, workPolicyHelper, batteryUtils, Functions.emptyConsumer());
        observable2.subscribe(subscription2);
        this.disposables.add(subscription2);
    }

    /** The app's texts, from ServiceLocator as HistoryViewModel takes them; the avatar update's network error reads them (ComponentListener). */
    public final NetworkStatus strings = ServiceLocator.getRetryPolicy();
    /** The error the screen shows, as a (title, text) pair (ProfileAvatarViewModel's shape). */
    public final MutableLiveData<kotlin.Pair<String, String>> errorMessage = new MutableLiveData<>();

    /** The loading state the screen observes, as given (ComponentListener clears it with null). */
    public void setLoading(Object loading) {
        this.loadingLiveData.postValue(loading);
    }

    public void showError(String title, String text) {
        this.errorMessage.postValue(new kotlin.Pair<>(title, text));
    }
}
