package com.privilia.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.privilia.ProviderRunner;
import com.privilia.core.driving.TripRecordingTest;
import com.privilia.main_activity.MainActivity;
import com.privilia.policy.RegisteredDriver;
import org.robolectric.android.controller.ActivityController;
import com.targatelematics.targadrive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.DrivingFragment;
import unnamed.SecureStore;
import unnamed.TripState;
import unnamed.VehicleType;

/** The in-trip screen, opened as MainActivity opens it while a trip is recorded (MainActivityPromptHandler kind 2). */
@RunWith(ProviderRunner.class)
public class DrivingScreenTest {
    private Object tripState;
    private Object mode;

    @Before
    public void keepTheStore() {
        tripState = SecureStore.getInstance().state;
        mode = SecureStore.getInstance().holder;
    }

    /** The SecureStore is one per process: later tests get its trip state and mode back. */
    @After
    public void restoreTheStore() {
        SecureStore.getInstance().state = tripState;
        SecureStore.getInstance().holder = mode;
    }

    private static FragmentManager open(DrivingFragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager navigation = host.getSupportFragmentManager();
        navigation.beginTransaction().add(android.R.id.content, fragment, "mW").addToBackStack("mW").commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return navigation;
    }

    private static void recording(boolean recording) {
        SecureStore store = SecureStore.getInstance();
        synchronized (store.store) {
            store.state = recording ? TripState.recordingTrip : TripState.detectingTrip;
        }
    }

    @Test
    public void theStoredModeIsPreselectedAndARowTapStoresTheNewMode() {
        recording(true);
        SecureStore.getInstance().holder = VehicleType.PASSENGER;
        DrivingFragment fragment = new DrivingFragment();
        FragmentManager navigation = open(fragment);

        assertEquals(fragment, navigation.findFragmentByTag("mW"));
        assertTrue(fragment.requireView().findViewById(R.id.driving_row_three).isSelected());
        assertFalse(fragment.requireView().findViewById(R.id.driving_row_one).isSelected());

        fragment.requireView().findViewById(R.id.driving_row_one).performClick();
        assertEquals(VehicleType.DRIVER, SecureStore.getInstance().holder);
        assertTrue(fragment.requireView().findViewById(R.id.driving_row_one).isSelected());
        assertFalse(fragment.requireView().findViewById(R.id.driving_row_three).isSelected());
    }

    /**
     * The screen is open (started and resumed) while the recorder records; the driver stops before any driving, the
     * recorder discards the trip and tells its trip state listeners: the screen, still listening, closes.
     */
    @Test
    public void theShownScreenClosesWhenTheRecorderEndsTheTrip() {
        TripRecordingTest.startRecorder("");
        FragmentManager navigation = open(new DrivingFragment());
        assertTrue(navigation.findFragmentByTag("mW").isResumed());

        TripRecordingTest.stopAndWaitForTheEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(navigation.findFragmentByTag("mW"));
    }

    /**
     * The main screen is open when a trip starts: the app's trip-start hook starts its tracking controller, which
     * tells the main screen, and the in-trip screen opens over the tabs, its title fading in.
     */
    @Test
    public void aTripStartingWhileTheMainScreenIsOpenOpensTheInTripScreen() throws Exception {
        RegisteredDriver driver = new RegisteredDriver("+34600000036");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertNull(main.get().getSupportFragmentManager().findFragmentByTag("mW"));
            TripRecordingTest.startRecorder("");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("mW") instanceof DrivingFragment);
            // Its title has faded in (the screen's intro ran) as it came to the front: drawn, with its text and a size.
            TextView title = main.get().getSupportFragmentManager().findFragmentByTag("mW").requireView().findViewById(R.id.driving_title_text);
            assertEquals(1f, title.getAlpha(), 0f);
            assertTrue(title.isShown() && title.getWidth() > 0 && title.getHeight() > 0 && title.getText().length() > 0);
            TripRecordingTest.stopAndWaitForTheEnd();
        } finally {
            main.pause().stop().destroy();
            driver.signOut();
        }
    }

    @Test
    public void theScreenClosesWithoutARecordedTripAndWhenTheTripIsCanceled() {
        recording(false);
        FragmentManager navigation = open(new DrivingFragment());
        assertNull(navigation.findFragmentByTag("mW"));

        recording(true);
        DrivingFragment fragment = new DrivingFragment();
        navigation = open(fragment);
        fragment.onTripCanceled();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(navigation.findFragmentByTag("mW"));
    }
}
