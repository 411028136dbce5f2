package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.core.storage.trips.TripSpeedLimitData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Trips as the core repository keeps them: the trip record and its speed-limit legs, in the app's Gson form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripStorageJsonTest {
    private StorageManager storage;
    private CoreRepository repository;

    @Before
    public void setUp() {
        AppServices.appContext = RuntimeEnvironment.getApplication();
        storage = new StorageManager(RuntimeEnvironment.getApplication());
        repository = new CoreRepository(storage, new Gson());
    }

    @Test
    public void savedTripIsListedAndReadBack() {
        BaseTripData trip = new BaseTripData(1000L, 61000L, 900L, 12.5, null, 80);
        trip.setType(VehicleType.DRIVER);
        repository.saveTrip(trip, false);

        assertEquals("trip_900", storage.getString("trips_list", ""));
        assertTrue(storage.get("trip_900").contains("\"ty\":\"DRIVER\""));
        BaseTripData back = repository.loadTrip(900L);
        assertEquals(60000, back.getDuration());
        assertEquals(12.5, back.getDistanceMiles(), 0);
        assertEquals(VehicleType.DRIVER, back.getType());
        assertNull(repository.loadTrip(901L));
    }

    @Test
    public void aTripStoredWithARoleOnlyGetsItsVehicleType() {
        storage.put("trip_700", "{\"tdt\":700,\"stt\":500,\"et\":800,\"ro\":\"bus\"}", true);
        BaseTripData trip = repository.loadTrip(700L);
        assertEquals(VehicleType.BUS, trip.getType());
        // kept with its type, and not added to the trips list
        assertTrue(storage.get("trip_700").contains("\"ty\":\"BUS\""));
        assertEquals("", storage.getString("trips_list", ""));
    }

    @Test
    public void speedLimitLegsFromTheApiAreKeptAndReadBack() throws Exception {
        Gson gson = new Gson();
        TripSpeedLimitData api = TripSpeedLimitData.fromJson(new JSONObject(
                "{\"trip_id\":42,\"legs\":[[1000,2000,30.5,1],[2000,3500,50,0]]}"));
        storage.put("tr_s_l_d_p_42", gson.toJson(api), true);

        TripSpeedLimitData stored = repository.loadTripSpeedLimit(42L);
        assertEquals(42L, stored.getTripId());
        assertEquals(2, stored.getLegs().length);
        assertEquals(2000L, stored.getLegs()[1].getStart());
        assertEquals(3500L, stored.getLegs()[1].getEnd());
        assertEquals(30.5f, stored.getLegs()[0].getLimit(), 0f);
        assertNull(repository.loadTripSpeedLimit(43L));
        // every leg needs its four entries, else nothing of the answer is kept
        assertNull(TripSpeedLimitData.fromJson(new JSONObject("{\"trip_id\":42,\"legs\":[[1000,2000,30.5]]}")));
        assertNull(TripSpeedLimitData.fromJson(new JSONObject("{\"trip_id\":42}")));
    }
}
