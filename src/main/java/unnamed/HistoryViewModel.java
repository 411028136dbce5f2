package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The home screen's qualifying card model for one driver (HomeQualifyingFragment; LambdaDispatcher kind 4 builds the
 * card state): the discounts its repository fetches (TaskProvider kind 4), the driver's completed trips counted from
 * them, and the trips required to qualify. Nothing the app loads holds the required count (no config block, discounts
 * record field or card argument of the tree names one), so it stays unset until it is posted into requiredTrips, and
 * until then the card's state is not built: kind 4 needs the count (its card state takes it as an int).
 */
public final class HistoryViewModel extends BaseViewModel {
    public final String guid;
    public final DiscountsSync repository;
    public final NetworkStatus strings;
    public final MutableLiveData<Integer> requiredTrips = new MutableLiveData<>();
    public final Lazy<EventBuffer<Object>> qualifyingState = LazyKt.lazy(() -> requiredTrips.getValue() == null
            ? new EventBuffer<>() : (EventBuffer<Object>) new TaskProvider(4, this).get());

    public HistoryViewModel(String guid) {
        this.guid = guid;
        this.repository = ServiceLocator.getAnalytics();
        this.strings = ServiceLocator.getRetryPolicy();
    }

    public final Integer getRequiredCount() {
        return requiredTrips.getValue();
    }
}
