package com.privilia.odometer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privilia.ProviderRunner;
import com.targatelematics.targadrive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ActivityOdometerReadingBinding;
import unnamed.AppContainer;
import unnamed.LocaleManager;

/** Odometer history: OdometerReadingActivity lists the vehicle's readings as the API gave them. */
@RunWith(ProviderRunner.class)
public class OdometerHistoryTest {
    private VehicleApiFixture api;

    @Before
    public void signInWithOneVehicle() throws Exception {
        api = new VehicleApiFixture("+34600000016");
    }

    @After
    public void stopServer() {
        api.stop();
    }

    private static OdometerReadingActivity openHistory(String vehicleId) {
        OdometerReadingActivity activity = Robolectric.buildActivity(OdometerReadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OdometerReadingActivity.class).putExtra("vehicleId", vehicleId))
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void historyListsTheReadingsNewestFirstWithTheDistanceBetweenThem() throws Exception {
        api.putReading("2026-11-01T10:00:00+00:00", 12100);
        api.putReading("2026-12-01T10:00:00+00:00", 12500);
        api.fetchReadings(2);

        OdometerReadingActivity activity = openHistory("v1");

        ActivityOdometerReadingBinding screen = (ActivityOdometerReadingBinding) activity.binding;
        assertEquals(View.VISIBLE, screen.recyclerContainer.getVisibility());
        assertEquals(View.GONE, screen.emptyText.getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        LocaleManager units = (LocaleManager) AppContainer.getInstance().localeManager;
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(units.formatDistance(activity, 12500),
                ((TextView) newest.findViewById(R.id.odometerReadingValue)).getText().toString());
        assertEquals(units.formatDistance(activity, 400),
                ((TextView) newest.findViewById(R.id.monthlyMileageDelta)).getText().toString());
    }

    /**
     * A reading the server holds is synced; one whose photo still waits in the odometer folder (its upload could not
     * run: saved, not sent) is not, and shows the failed-sync icon.
     */
    @Test
    public void anUploadedReadingShowsTheSyncedIconAndOneWhosePhotoWaitsTheFailedOne() throws Exception {
        api.putReading("2026-11-01T10:00:00+00:00", 12100);
        api.fetchReadings(1);
        // The app's own reading of 1 Dec 2026 10:00 UTC, kept as the submit keeps it, its photo not yet sent.
        long waiting = 1796119200000L;
        unnamed.SharedHolder2 readings = (unnamed.SharedHolder2) unnamed.FeatureFlags3.getInstance().odometerRepo;
        java.util.List<Object> kept = new java.util.ArrayList<>(readings.readOdometer("v1"));
        kept.add(new OdometerReadingData("v1", new java.util.Date(waiting), 12500));
        readings.saveOdometer("v1", kept);
        java.io.File photo = new java.io.File(unnamed.AppServices.getFileSystemManager().getFilePath(
                unnamed.StorageFolder.ODOMETER_FOLDER, "12500_v1_" + waiting + ".jpg"));
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        try {
            OdometerReadingActivity activity = openHistory("v1");
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(java.util.List.of(R.drawable.failed_sync_icon, R.drawable.success_sync_icon),
                    java.util.List.of(syncIcon(list, 0), syncIcon(list, 1)));
        } finally {
            photo.delete();
        }
    }

    private static int syncIcon(RecyclerView list, int position) {
        android.widget.ImageView icon = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sync_state);
        return org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aVehicleWithoutReadingsShowsTheEmptyText() {
        OdometerReadingActivity activity = openHistory("v1");

        ActivityOdometerReadingBinding screen = (ActivityOdometerReadingBinding) activity.binding;
        assertEquals(View.GONE, screen.recyclerContainer.getVisibility());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
    }
}
