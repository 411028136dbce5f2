/*
 * View model for a list of drivers with their discount score states. On creation it launches an
 * asynchronous request coroutine in its view-model scope and subscribes to the discount preview
 * stream, keeping the subscription in disposables. Both drivers and discountData feed
 * driversTrigger, so a change in either runs a ResultHandler2 callback. buildDriverItems joins a
 * driver list with the loaded discount data by driver GUID to produce one UI model per driver.
 */
package unnamed;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.privilia.bestdriver.data.model.DiscountPreviewData;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DriverListViewModel extends BaseViewModel implements ResumeAware {
    public final EventBuffer drivers = new EventBuffer();
    public final EventBuffer discountData = new EventBuffer();
    public final MultiModeLiveData driversTrigger = new MultiModeLiveData(1);
    public final MultiModeLiveData discountTrigger = new MultiModeLiveData(2);

    public DriverListViewModel() {
        DiscountPreviewRepository discountPreviewRepository = (DiscountPreviewRepository) ServiceLocator.discountPreviewRepository.getValue();

        CameraPhotoHelper.launchAsync(ValidationUtils.getViewModelScope(this), null, new AsyncRequestCoroutine(this, null), 3);
        // compose applies the shared schedulers: loading runs on an I/O thread and results arrive
        // on the main thread.
        Observable stream = discountPreviewRepository.loadPreview().compose(RxSchedulers.ioToMain());

        ResultHandler2 optOnSuccess = new ResultHandler2(this, 0);
        ResultConsumer2 onSuccess = new ResultConsumer2(8, optOnSuccess);
        WorkPolicyHelper onError = CallbackDefaults.defaultHandler;
        ActionCallback onComplete = CallbackDefaults.emptyAction;
        // Success goes through ResultHandler2 mode 0; errors and completion use the shared default
        // handlers.
        CallbackObserver observer = new CallbackObserver(onSuccess, onError, onComplete);
        stream.subscribe(observer);
        // The observer is kept in disposables so its subscription can be disposed together with
        // the view model's others.
        disposables.add(observer);

        ResultHandler2 driversSuccess = new ResultHandler2(this, 1);
        // Both sources register on driversTrigger; a new value in either buffer runs its
        // ResultHandler2 callback, mode 1 for drivers and mode 2 for discount data.
        this.driversTrigger.addSource(this.drivers, new ObserverAdapter(5, driversSuccess));
        ResultHandler2 discountSuccess = new ResultHandler2(this, 2);
        this.driversTrigger.addSource(this.discountData, new ObserverAdapter(5, discountSuccess));
    }

    /**
     * Returns an empty list when the driver list is null or empty or the discount data has not
     * arrived yet; otherwise one item per driver, in list order.
     */
    public final ArrayList buildDriverItems(androidx.lifecycle.LiveData driversLiveData) {
        ArrayList allDriverItems = new ArrayList();
        List driverList = (List) driversLiveData.getValue();
        if (driverList != null && !((Collection) driverList).isEmpty()) {
            DiscountPreviewData discountPreviewData = (DiscountPreviewData) this.discountData.getValue();
            if (discountPreviewData != null) {
                for (DriverData driver : (List<DriverData>) driverList) {
                    String driverName = driver.getFirstName();
                    Iterator discountDataIterator = discountPreviewData.getDriversStates().iterator();
                    Intrinsics.checkNotNullExpressionValue(discountDataIterator, "iterator(...)");
                    String driverGuid;
                    DriverState driverState;
                    // Looks up the score state of this driver; unknown or missing states count as inactive
                    while (true) {
                        boolean hasNext = discountDataIterator.hasNext();
                        driverGuid = driver.getDriverGuid();
                        if (!hasNext) {
                            driverState = DriverState.INACTIVE;
                            break;
                        }
                        // Each state entry is a map with driver_guid and score_state keys; null
                        // entries and entries for other GUIDs are skipped, and the first match
                        // decides.
                        HashMap guidState = (HashMap) discountDataIterator.next();
                        if (guidState == null) {
                            continue;
                        }
                        String guid = (String) guidState.get("driver_guid");
                        // A driver without a GUID never matches, so the scan runs to the end and
                        // the driver counts as INACTIVE.
                        if (guid == null || !guid.equals(driverGuid)) {
                            continue;
                        }
                        String state = (String) guidState.get("score_state");
                        // Only the exact strings active and qualified map to their states; any
                        // other value, including a missing one, gives INACTIVE.
                        if ("active".equals(state)) {
                            driverState = DriverState.ACTIVE;
                        } else if ("qualified".equals(state)) {
                            driverState = DriverState.QUALIFIED;
                        } else {
                            driverState = DriverState.INACTIVE;
                        }
                        break;
                    }
                    String initials;
                    String firstName = driver.getFirstName();
                    if (firstName != null && firstName.length() > 0) {
                        // The initial is the first character of the first name; a null or empty
                        // name gives an empty initial.
                        initials = firstName.substring(0, 1);
                        Intrinsics.checkNotNullExpressionValue(initials, "substring(...)");
                    } else {
                        initials = "";
                    }

                    // The avatar colour follows isActive on the driver, not the score state found
                    // above.
                    int avatarBackgroundColor = ColorResolver.getColor((Context) AppContainer.getInstance().context,
                            driver.isActive() ? R.color.active_driver_color : R.color.non_active_driver_color);

                    String avatarUrl = driver.getAvatarUrl();
                    String guid = driver.getDriverGuid();

                    Avatar avatar = new Avatar("1", guid, initials, avatarBackgroundColor, avatarUrl);
                    DiscountPreviewUiModel driverItem = new DiscountPreviewUiModel(driverName, driverGuid, driverState, avatar);
                    allDriverItems.add(driverItem);
                }
            }
        }

        return allDriverItems;
    }
}
