package com.privilia.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import androidx.camera.core.ImageCapture;
import java.io.File;
import java.io.FileOutputStream;
import unnamed.CropFragment;
import unnamed.CropSize;
import java.util.List;
import org.robolectric.annotation.Config;
import unnamed.HostFragment;
import unnamed.ProxyHolder;
import unnamed.TaskRunnable;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.privilia.ProviderRunner;
import com.targatelematics.targadrive.R;
import java.util.Collections;
import java.util.Date;
import apistandin.ApiServerStandIn;
import org.json.JSONObject;
import org.junit.After;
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

/**
 * Odometer capture: the screen with its camera, the checks of the typed reading on submit, and the upload of
 * a submitted reading (PUT to the API stand-in, then its photo to the URL the reply names).
 */
@RunWith(ProviderRunner.class)
public class OdometerTest {
    private ApiServerStandIn server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Signs a driver in on the API stand-in, as BackgroundWorkTest does. */
    private void signIn() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        String token = server.signIn("+34600000005");
        AppServices.getStorageManager().putString("stack_storage", server.baseUrl(), false);
        AppServices.getStorageManager().putString("drv_guid", "driver-5", false);
        AppServices.getNetworkManager().connect(server.baseUrl());
        unnamed.SessionManager2.getInstance().saveAccessToken(token);
    }

    private ApiServerStandIn.Received awaitStoredPhoto() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (ApiServerStandIn.Received file : server.storedFiles.values()) {
                return file;
            }
            Thread.sleep(20L);
        }
        throw new AssertionError("no photo uploaded; requests: " + server.received.size());
    }

    private OdometerCaptureActivity openCapture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OdometerCaptureActivity.class)
                .putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", "v1");
        OdometerCaptureActivity activity = Robolectric.buildActivity(OdometerCaptureActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Stand-in for the camera (CameraX can't open one here): the photo lands where the crop leaves it, and is shown.
        try (java.io.FileOutputStream photo = new java.io.FileOutputStream(
                AppServices.getFileSystemManager().getFilePath(StorageFolder.GEN_CONTENT, "temp_img.jpg"))) {
            photo.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        activity.setHasPhoto(true);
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
    @Config(qualifiers = "w360dp-h640dp")
    public void cameraPhotoIsCroppedThenBecomesTheReadingsPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OdometerCaptureActivity.class)
                .putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", "v1");
        OdometerCaptureActivity activity = Robolectric.buildActivity(OdometerCaptureActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        File shot = shoot(activity);

        // The crop screen takes the camera's place, with the photo in its crop view. (Fresco decodes into pooled
        // bitmaps, which Robolectric's graphics can't: the photo is handed to the view as the loader hands it on.)
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("crop_view");
        assertEquals(Uri.fromFile(shot), crop.imageUri);
        new TaskRunnable(crop.cropImageView, 3, BitmapFactory.decodeFile(shot.getPath())).run();
        assertFalse(activity.getHasPhoto());
        CropSize window = crop.cropImageView.cropSize;
        crop.getView().findViewById(R.id.save_photo_button).performClick();
        ShadowLooper.idleMainLooper();

        // The crop window's part of the photo, saved, is the photo the submit sends (temp_img.jpg); the crop screen is gone.
        assertTrue(activity.getHasPhoto());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("crop_view"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AppServices.getFileSystemManager().getFilePath(StorageFolder.GEN_CONTENT, "temp_img.jpg"), bounds);
        assertEquals(List.of(window.width, window.height), List.of(bounds.outWidth, bounds.outHeight));
    }

    /**
     * Stand-in for CameraX, which can't open a camera here: the shutter's photo is saved to a temp file of the pictures
     * folder (as ClickHandler kind 0 asks) and the capture's callback is told so, as CameraX tells it.
     */
    private static File shoot(OdometerCaptureActivity activity) throws Exception {
        HostFragment camera = (HostFragment) activity.getSupportFragmentManager().findFragmentByTag("camera_view");
        File shot = File.createTempFile("tmp_img", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new ProxyHolder(camera, shot).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(shot)));
        ShadowLooper.idleMainLooper();
        return shot;
    }

    /** The capture as the car screen's capture row opens it: its submit waits for a reading typed and a photo saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void submitIsEnabledOnlyWithAReadingAndAPhoto() throws Exception {
        VehicleApiFixture api = new VehicleApiFixture("+34600000017");
        new unnamed.TripListener2(22).savePlanInfo(new com.privilia.plan_info.PlansInfoData(null, new com.privilia.plan_info
                .plans.PAYDPlan("PAYD", com.privilia.plan_info.plans.Status.ACTIVE, null, com.privilia.plan_info.plans.SubmissionType.PERIODICALLY)));
        try {
            CarInfoActivity car = Robolectric.buildActivity(CarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    CarInfoActivity.class).putExtra("extra_car_id", "v1")).setup().get();
            ShadowLooper.idleMainLooper();
            car.findViewById(R.id.capture_mileage_ll).performClick();
            OdometerCaptureActivity activity = Robolectric.buildActivity(OdometerCaptureActivity.class,
                    Shadows.shadowOf(car).getNextStartedActivity()).setup().visible().get();
            ShadowLooper.idleMainLooper();
            android.widget.Button submit = activity.findViewById(R.id.odometer_submit);
            android.widget.EditText reading = activity.findViewById(R.id.odometer_value);
            assertFalse(submit.isEnabled());
            reading.setText("1,000");
            assertFalse(submit.isEnabled());

            File shot = shoot(activity);
            CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("crop_view");
            new TaskRunnable(crop.cropImageView, 3, BitmapFactory.decodeFile(shot.getPath())).run();
            crop.getView().findViewById(R.id.save_photo_button).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(submit.isEnabled());
            reading.setText("");
            assertFalse(submit.isEnabled());
        } finally {
            AppServices.getStorageManager().remove("p_plan_info_conn__j");
            api.stop();
        }
    }

    @Test
    public void cameraPermissionRefusedOffersTheAppSettingsAndClosesTheCapture() {
        OdometerCaptureActivity activity = openCapture();
        // The camera screen asked for the camera; the driver refuses.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.camera_permission_denied_text), shownMessage());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());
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

        // An empty reading has no number: refused as an entry error, nothing submitted.
        model.mileageInput.setValue("");
        model.submitMileage();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.network_error_message_explanation_text), shownMessage());
    }

    @Test
    public void submittedReadingIsPutAndItsPhotoUploadedToTheReturnedUrl() throws Exception {
        signIn();
        OdometerCaptureActivity activity = openCapture();
        OdometerSubmitViewModel model = (OdometerSubmitViewModel) activity.viewModel;
        // The driver types the reading into the screen's field and taps its submit button.
        unnamed.ActionBarScreenBinding screen = (unnamed.ActionBarScreenBinding) activity.getBinding();
        screen.editText.setText("1,000");
        screen.submitButton.performClick();

        ApiServerStandIn.Received photo = awaitStoredPhoto();
        long end = System.currentTimeMillis() + 20_000L;
        while (model.errorState.getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20L);
        }
        // Both steps succeeded: the screen is told so, and no photo is left waiting for the sync worker.
        assertEquals(unnamed.TaskResult.SUCCESS, model.errorState.getValue());
        assertEquals(0, AppServices.getFileSystemManager().listFiles(StorageFolder.ODOMETER_FOLDER, null).size());
        ApiServerStandIn.Received put = null;
        synchronized (server.received) {
            for (ApiServerStandIn.Received r : server.received) {
                if (r.method.equals("PUT") && r.path.equals("client/vehicles/v1/odometer_readings")) {
                    put = r;
                }
            }
        }
        assertNotNull(put);
        JSONObject reading = new JSONObject(put.bodyText());
        // The app's locale is a metric one: the kilometres go as typed.
        assertEquals(1000, reading.getInt("odometer_distance_km"));
        assertEquals("driver-5", reading.getString("reporter_guid"));
        assertEquals(4, photo.body.length);
        assertEquals(reading.getString("content_MD5"), photo.header("Content-MD5"));
        assertEquals("1", photo.header("x-amz-meta-odometer_reading_id"));
        assertEquals("v1", photo.header("x-amz-meta-vehicle"));
    }
}
