package unnamed;

import com.privilia.core.driving.helpers.BaseTripData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The trip history's update of one unsynced trip (launched in BackgroundScope): the trip with the given id is found
 * in the trips list and its start and end address requests are queued again (BaseTripData.submitTripLocations); the
 * callback gets the trip. An id not in the list does nothing.
 */
public final class TripUpdateTask extends SuspendLambdaBase implements BinaryOperation {
    public final ItemRepository repository;
    public final String tripId;
    public final TaskCallback callback;

    public TripUpdateTask(ItemRepository repository, String tripId, TaskCallback callback, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.tripId = tripId;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        return ((TripUpdateTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TripUpdateTask(this.repository, this.tripId, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<BaseTripData> trips = this.repository.getTrips().get();
        if (trips != null) {
            for (BaseTripData trip : trips) {
                if (this.tripId.equals(TripHistoryNames2Kt.getTripId(trip))) {
                    trip.submitTripLocations();
                    if (this.callback != null) {
                        this.callback.onSuccess(trip);
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
