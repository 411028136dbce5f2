package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.privilia.MapStandIn;
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity;
import com.targatelematics.targadrive.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The engineering trip playback: the simulator lists the stored trip, a tap opens PlaybackFragment, which loads the
 * trip and draws it on the map. Play services' map can't run on a JVM: the test hands the screen's onMapReady a
 * MapStandIn (the maps library's own GoogleMap over a recording map delegate) whenever the screen asks for the map.
 */
@RunWith(com.privilia.ProviderRunner.class)
public class PlaybackFragmentTest {
    /** Up to 20 s: the trip list and the trip load off the main thread, slower on a loaded CI machine. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TimeZone zone;

    /** A zone off UTC by hours and a half, set before the trip list's duration formats are made, restored after. */
    @BeforeClass
    public static void setZone() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @AfterClass
    public static void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @After
    public void forgetTrip() {
        BitFlags.simulatedData = null;
    }

    @Test
    public void storedTripOpensAndIsDrawnOnTheMap() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "simulation_files");
        dir.mkdirs();
        Files.write(new File(dir, "commute.json").toPath(), ("{\"trip_id\":\"t1\","
                + "\"trip_session\":{\"startDT\":\"2026-01-05 08:00\",\"format_ver\":\"3\",\"detectionDT_TS\":1000,"
                + "\"startDT_TS\":1000,\"endDT_TS\":121000},"
                + "\"gps_trail\":{\"LatLongPair\":[[\"45.0\",\"9.0\"],[\"45.01\",\"9.01\"],[\"45.02\",\"9.03\"]],"
                + "\"Alt\":[\"10\",\"10\",\"10\"],\"TimeStamp\":[1000,31000,61000],\"SpeedMPH\":[\"30\",\"31\",\"32\"],"
                + "\"BearingDeg\":[\"90\",\"90\",\"90\"],\"AccurM\":[5,5,5],\"speed_accuracy_mps\":[\"1\",\"1\",\"1\"]}}")
                .getBytes(StandardCharsets.UTF_8));
        MapStandIn standIn = new MapStandIn();
        List<PolylineOptions> polylines = standIn.polylines;
        List<MarkerOptions> markers = standIn.markers;

        // The engineering simulator lists the stored trips (SimulationFileLoader, off the main thread); a tap on one
        // opens it in PlaybackFragment.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's storage, which the loader lists
        SimulatorActivity activity = Robolectric.buildActivity(SimulatorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.simulator_trips_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.click_overlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackFragment playback = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.simulator_fragment_container);
        // The playback lies over the trip list, which its own background hides.
        assertEquals(PixelFormat.OPAQUE, playback.requireView().getBackground().getOpacity());

        GoogleMap map = standIn.map;
        playback.onMapReady(map); // the screen asks for its map: it loads the stored trip
        assertEquals("commute", playback.binding.tripName.getText().toString());
        idleUntil(() -> BitFlags.simulatedData != null);
        assertNotNull(BitFlags.simulatedData);
        playback.onMapReady(map); // asked again once the trip is loaded: it draws it

        assertEquals(1, polylines.size());
        List<LatLng> route = polylines.get(0).getPoints();
        assertEquals(3, route.size());
        assertEquals(new LatLng(45.0, 9.0), route.get(0));
        assertEquals(new LatLng(45.02, 9.03), route.get(2));
        assertEquals(2, markers.size());
        assertEquals(new LatLng(45.0, 9.0), markers.get(0).getPosition());
        assertEquals(new LatLng(45.02, 9.03), markers.get(1).getPosition());
        // The recorded fixes span one minute; the session stood two.
        assertTrue(((TextView) playback.binding.durationValue).getText().toString(), playback.binding.durationValue.getText().toString().startsWith("01:00"));
    }

    /** Recreated as a rotation does, the simulator makes its playback screen anew. */
    @Test
    public void aRecreatedPlaybackScreenIsMadeAnew() {
        ActivityController<SimulatorActivity> screen = Robolectric.buildActivity(SimulatorActivity.class).setup();
        SimulatorActivity.showFragment(screen.get(), new SimulationFileSet());
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.simulator_fragment_container) instanceof PlaybackFragment);
    }

    /** A trip of over an hour is listed as elapsed time, not as a time of day in the device's zone. */
    @Test
    public void anHourLongTripIsListedAsElapsedTime() {
        SimulationFileSet trip = new SimulationFileSet();
        trip.startTime = 1000L;
        trip.endTime = 1000L + 3_900_000L;
        trip.totalDuration = 120_000L;
        TripsAdapter adapter = new TripsAdapter(null);
        adapter.trips.add(trip);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("01:05:00 (total:02:00)", ((TextView) holder.itemView.findViewById(R.id.duration)).getText().toString());
    }

    /** A trail as the recorder writes it (floats of seven decimals) is read whole. */
    @Test
    public void aTrailWithSevenDecimalsIsRead() throws Exception {
        TripRecording recording = new TripRecording();
        BatteryUtils.parseGpsTrail(new JSONObject("{\"gps_trail\":{\"LatLongPair\":[[\"45.0\",\"9.0\"]],\"Alt\":[\"10\"],"
                + "\"TimeStamp\":[1000],\"SpeedMPH\":[\"30.1234567\"],\"BearingDeg\":[\"90\"],\"AccurM\":[5],"
                + "\"speed_accuracy_mps\":[\"1\"]}}"), recording);
        assertEquals(1, recording.locationSamples.size());
    }
}
