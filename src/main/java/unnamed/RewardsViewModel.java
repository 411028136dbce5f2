package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.privilia.bestdriver.data.model.DiscountsData;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * The home rewards card's view model. Its state is an EligibilityStatus worked out from the
 * driver's discounts (primaryStream, the synced discounts: the current ones, then each the sync
 * publishes, as the discount card reads them) and the recorded trips (secondaryStream, the trips
 * tab's list, kept in blockers): no discounts yet gives NONE, a qualified driver ELIGIBLE, a driver
 * with no trip recorded yet MORE_TRIPS, any other NOT_ELIGIBLE. Both streams are read when
 * rewardsState is first asked for (TaskProvider 12); each result lands through DiscountsCallback.
 */
public final class RewardsViewModel extends BaseViewModel implements DefaultLifecycleObserver {
    public final DiscountsSync discountsSource;
    public final Observable primaryStream;
    public final Maybe secondaryStream;
    public DiscountsData discounts;
    public List blockers;
    public final SynchronizedLazy lazyState;

    public RewardsViewModel() {
        discountsSource = ServiceLocator.getAnalytics();
        primaryStream = discountsSource.refreshResults();
        ItemRepository trips = TripDataProvider.repository();
        synchronized (trips.lock) {
            secondaryStream = trips.itemsSource.getValue();
        }
        lazyState = FileUtil.createSynchronizedLazy(new TaskProvider(12, this));
    }

    public final LiveData getRewardsState() {
        return (LiveData) lazyState.getValue();
    }

    /** The view model follows the screen's lifecycle: each start asks the discounts to load again. */
    public final void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        discountsSource.flush();
    }

    public final void updateEligibility(DiscountsData data) {
        EligibilityStatus status;
        if (data == null) {
            status = EligibilityStatus.NONE;
        } else if (data.isQualified) {
            status = EligibilityStatus.ELIGIBLE;
        } else if (blockers != null && blockers.isEmpty()) {
            status = EligibilityStatus.MORE_TRIPS;
        } else {
            status = EligibilityStatus.NOT_ELIGIBLE;
        }
        ((EventBuffer) getRewardsState()).setValue(status);
    }
}
