package com.privilia.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.privilia.ProviderRunner;
import com.targatelematics.targadrive.R;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppServices;
import unnamed.FeatureFlags3;
import unnamed.StorageFolder;
import unnamed.OdometerSubmitViewModel;
import unnamed.SharedHolder2;

/** Odometer capture (issue 5): the screen with its camera, and the checks of the typed reading on submit. */
@RunWith(ProviderRunner.class)
public class OdometerTest {

    private OdometerCaptureActivity openCapture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OdometerCaptureActivity.class)
                .putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", "v1");
        OdometerCaptureActivity activity = Robolectric.buildActivity(OdometerCaptureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Stand-in for the camera (CameraX can't open one here): the photo lands where the capture leaves it.
        try (java.io.FileOutputStream photo = new java.io.FileOutputStream(
                AppServices.getFileSystemManager().getFilePath(StorageFolder.GEN_CONTENT, "temp_img.jpg"))) {
            photo.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return activity;
    }

    private static String shownMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void captureScreenShowsTheCameraAndRefusesAReadingBelowTheLastOne() {
        OdometerCaptureActivity activity = openCapture();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("camera_view"));
        ((SharedHolder2) FeatureFlags3.getInstance().odometerRepo)
                .saveOdometer("v1", Collections.singletonList(new OdometerReadingData("v1", new Date(), 50000)));

        OdometerSubmitViewModel model = (OdometerSubmitViewModel) activity.viewModel;
        model.mileageInput.setValue("40,000");
        model.submitMileage();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.odometer_submission_entry_too_small), shownMessage());
    }

    @Test
    public void readingTooFarAboveTheLastOneOrEmptyIsRefused() {
        OdometerCaptureActivity activity = openCapture();
        ((SharedHolder2) FeatureFlags3.getInstance().odometerRepo)
                .saveOdometer("v1", Collections.singletonList(new OdometerReadingData("v1", new Date(), 50000)));
        OdometerSubmitViewModel model = (OdometerSubmitViewModel) activity.viewModel;

        // One day's allowance at most above the last reading (maxDailyDistance is in metres).
        model.mileageInput.setValue("9,999,999");
        model.submitMileage();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.odometer_submission_invalid_entry_too_large), shownMessage());

        // An empty reading has no number: parseInt refuses it.
        model.mileageInput.setValue("");
        try {
            model.submitMileage();
            fail();
        } catch (NumberFormatException expected) {
        }
    }
}
