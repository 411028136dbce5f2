package com.privilia.trips;

import static org.junit.Assert.assertEquals;

import com.privilia.ProviderRunner;
import com.privilia.core.driving.helpers.BaseTripData;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.AppServices;
import unnamed.ItemRepository;
import unnamed.LoadItemsCoroutineKt;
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
}
