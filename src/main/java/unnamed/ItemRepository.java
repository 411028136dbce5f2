package unnamed;

import com.privilia.core.driving.helpers.BaseTripData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Maybe;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The trips list of the trips tab: the trips the trip store holds (AppServices.tripStorageRepo),
 * kept in cachedTrips once loaded. Trips are found by their start time, the key the store keeps
 * them under.
 */
public final class ItemRepository {
    public final Object lock = new Object();
    public final AtomicReference<List<BaseTripData>> cachedTrips = new AtomicReference<>();
    public final TripSource dataSource = new TripSource();
    /** The trips, loaded once for the trips list (a cached Maybe: later subscribers get the same list). */
    public final Lazy<Maybe<List<BaseTripData>>> itemsSource = LazyKt.lazy(() -> Maybe.fromCallable(this::loadedTrips).cache());
    /** The trips, loaded once for the trip review list. */
    public final Lazy<Maybe<List<BaseTripData>>> reviewsSource = LazyKt.lazy(() -> Maybe.fromCallable(this::loadedTrips).cache());

    /** The trip store, as the load coroutine reads it. */
    public static final class TripSource {
        public final ArrayList getItems() {
            return AppServices.tripStorageRepo.collectTrips();
        }
    }

    public final AtomicReference<List<BaseTripData>> getTrips() {
        return cachedTrips;
    }

    public final void setItems(List items) {
        cachedTrips.set(items);
    }

    /**
     * Marks the trip that started at startTime business or not: on the background threads it is looked up
     * (TripLookupTask) and the update sent and stored (TripTask kind 0); the list is reloaded after (TripListCallback 1).
     */
    public final void updateBusinessTrip(long startTime, boolean business) {
        AppComponent.getInstance().submit(new TripLookupTask(this, startTime, business));
    }

    /** Reloads the trips from the store on the background scheduler. */
    public final void refresh() {
        ProviderRegistry.defaultProvider.scheduleDirect(() -> setItems(dataSource.getItems()));
    }

    private List<BaseTripData> loadedTrips() {
        List<BaseTripData> trips = cachedTrips.get();
        if (trips == null) {
            trips = dataSource.getItems();
            setItems(trips);
        }
        return trips;
    }

    /** The trip that started at startTime, or null; the store is read if nothing is loaded yet. */
    public final BaseTripData findTrip(long startTime) {
        for (BaseTripData trip : loadedTrips()) {
            if (trip.getStartTime() == startTime) {
                return trip;
            }
        }
        return null;
    }

    /** The trip that started at startTime, as a Maybe (empty when the store holds none): the trip detail screen's source. */
    public final Maybe<BaseTripData> readFrom(long startTime) {
        return Maybe.fromCallable(() -> findTrip(startTime));
    }

    public final BaseTripData getTrip(long startTime) {
        return findTrip(startTime);
    }

    /**
     * Records that the trip that started at timestamp had its compensation worked out, and saves
     * it. The result (null when the trip gets none) is TripCompensationJob's to report.
     */
    public static void storeCompensation(ItemRepository repository, long timestamp, Object result) {
        synchronized (repository.lock) {
            BaseTripData trip = repository.findTrip(timestamp);
            if (trip != null) {
                trip.markCompensationFetched();
                AppServices.tripStorageRepo.saveTrip(trip, false);
            }
        }
    }
}
