package com.privilia.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privilia.ProviderRunner;
import com.privilia.core.driving.helpers.BaseTripData;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;
import unnamed.EventBuffer;
import unnamed.ItemRepository;
import unnamed.LoadItemsCoroutineKt;
import unnamed.ReviewViewModel;
import unnamed.TaskProvider;
import unnamed.TripDataProvider;
import unnamed.VehicleType;

/** The trips tab's list: its suspending load (loadItems) runs the load block on the IO dispatcher and keeps the trips. */
@RunWith(ProviderRunner.class)
public class TripListLoadTest {

    @Test
    public void loadItemsKeepsTheStoredTrips() throws Exception {
        BaseTripData trip = new BaseTripData(1000L, 61000L, 900L, 12.5, null, 80);
        trip.setType(VehicleType.DRIVER);
        AppServices.tripStorageRepo.saveTrip(trip, false);

        ItemRepository repository = TripDataProvider.repository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LoadItemsCoroutineKt.loadItems(repository, continuation));

        List<BaseTripData> trips = repository.getTrips().get();
        assertEquals(1, trips.size());
        assertEquals(1000L, trips.get(0).getStartTime());
        assertEquals(12.5, trips.get(0).getDistanceMiles(), 0);
    }

    /** The trip review list's value (TaskProvider kind 5) gets the trips its repository loads. */
    @Test
    public void theReviewsValueHoldsTheLoadedTrips() throws Exception {
        ItemRepository repository = new ItemRepository();
        List<BaseTripData> loaded = java.util.Collections.singletonList(new BaseTripData(1000L, 61000L, 900L, 12.5, null, 80));
        repository.setItems(loaded);

        EventBuffer reviews = (EventBuffer) new TaskProvider(5, new ReviewViewModel(RuntimeEnvironment.getApplication(), repository)).get();
        for (int i = 0; i < 100 && reviews.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(loaded, reviews.getValue());
    }
}
