package com.privilia.crashkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import org.robolectric.android.controller.ActivityController;
import unnamed.CropSize;
import unnamed.TaskRunnable;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import java.util.Calendar;
import android.net.Uri;
import android.provider.MediaStore;
import com.privilia.ui.crsh_kit.CrashCropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.CameraPhotoHelper;
import unnamed.PhotoSourceDialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.privilia.MapStandIn;
import com.privilia.ProviderRunner;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.AccidentItem;
import unnamed.AddDriverFragment;
import unnamed.AddOtherFragment;
import unnamed.AddPeopleFragment;
import unnamed.AddressUtils;
import unnamed.CrashKitReviewFragment;
import unnamed.Involvement;
import unnamed.LocationReviewFragment;
import unnamed.TypedHolder;
import unnamed.MapMarkerData;
import unnamed.MapReadyCallback;
import unnamed.MarkerStore;
import unnamed.RecordStoryFragment;
import unnamed.ReportFragment;
import unnamed.ScannerFragment;
import unnamed.ServiceLocator;
import unnamed.SetupFragment;
import unnamed.YourCarFragment;

/** The manual accident report (CrashKitActivity), from the app's start. */
@RunWith(ProviderRunner.class)
public class CrashKitReportTest {

    private static Fragment shown(CrashKitActivity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void driverStepRefusesAnEmptyRequiredFieldThenStoresTheDriver() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class, open).setup().get();
        assertTrue(shown(activity) instanceof SetupFragment);
        String accident = activity.accident.key;
        assertEquals(Involvement.YOU, activity.accident.details.involvement);

        // The other driver's step, as the scanner step opens it.
        activity.pushFragment(new AddDriverFragment(), AddDriverFragment.class.getSimpleName());
        AddDriverFragment driver = (AddDriverFragment) shown(activity);
        // A new driver's screen marks no missing photo: the indicators are for the edit screen.
        assertTrue(!driver.frontIndicator.isShown());
        EditText[] fields = {driver.firstNameField, driver.lastNameField, driver.phoneField,
                driver.licenseNumberField, driver.address1Field, driver.cityField, driver.zipField};
        for (EditText field : fields) {
            field.setText("x1");
        }
        driver.lastNameField.setText(" ");
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        // An empty required field: the step stays, with an error on that field, and nothing is stored.
        assertTrue(shown(activity) instanceof AddDriverFragment);
        assertNotNull(driver.lastNameField.getError());
        AddressUtils parties = (AddressUtils) ServiceLocator.getEventRecorder().target;
        assertTrue(parties.findByAccident(accident).isEmpty());

        driver.lastNameField.setText("Roe");
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        Fragment story = shown(activity);
        assertTrue(story instanceof RecordStoryFragment);
        List<?> stored = parties.findByAccident(accident);
        assertEquals(1, stored.size());
        AccidentItem saved = (AccidentItem) stored.get(0);
        assertEquals(Involvement.DRIVER, saved.involvement);
        assertEquals("Roe", saved.lastName);
        assertEquals(saved.id, ((RecordStoryFragment) story).accidentItem.id);
    }

    /** Every button, tap area and field the step shows has a word (a field, its hint); an image button (the back arrow...) art. */
    private static void assertNamed(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((view.hasOnClickListeners() && !(view instanceof ImageView)) || view instanceof EditText) {
            assertTrue(view.getClass().getSimpleName() + " " + view.getId(), words(view));
        }
        if (view.hasOnClickListeners() && view instanceof ImageView) {
            assertNotNull(((ImageView) view).getDrawable());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertNamed(((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean words(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || (((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (words(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void stepsNameTheirButtonsAndFieldsAndThePeopleGridNamesEachPerson() {
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class)).setup().get();
        assertNamed(shown(activity).requireView());
        activity.pushFragment(new AddDriverFragment(), AddDriverFragment.class.getSimpleName());
        assertNamed(shown(activity).requireView());
        activity.pushFragment(new AddPeopleFragment(), AddPeopleFragment.class.getSimpleName());
        View people = shown(activity).requireView();
        assertNamed(people);
        // The people grid, as the screen lays it out: each person (you) and the add item show their name.
        RecyclerView grid = people.findViewById(R.id.recycler_people);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            assertTrue(name.getText().length() > 0 && name.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // The car (no vehicles synced), story, scanner, other person, photos and review steps.
        ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.emptyList());
        RecordStoryFragment story = new RecordStoryFragment();
        story.accidentItem = activity.accident.details;
        for (unnamed.BaseFragment step : new unnamed.BaseFragment[] {new YourCarFragment(), story, new ScannerFragment(),
                new AddOtherFragment(), new ReportFragment(), new CrashKitReviewFragment()}) {
            activity.pushFragment(step, step.getClass().getSimpleName());
            assertNamed(shown(activity).requireView());
        }
    }

    @Test
    public void storyStepShowsTheRecordControlAndSkipBeforeAnyRecordingAndSkipGoesOnWithoutOne() {
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class)).setup().visible().get();
        RecordStoryFragment story = new RecordStoryFragment();
        story.accidentItem = activity.accident.details;
        activity.pushFragment(story, RecordStoryFragment.class.getSimpleName());
        shown(activity);
        // Before any recording: the record control (its art) and its label, and skip, are on screen; the player is not.
        ImageView record = activity.findViewById(R.id.iv_record);
        assertTrue(record.isShown() && record.getWidth() > 0 && record.getDrawable() != null);
        assertTrue(story.tapToRecordText.getText().length() > 0);
        assertTrue(story.skipText.isShown() && story.skipText.getWidth() > 0 && story.skipText.getText().length() > 0);
        assertTrue(!activity.findViewById(R.id.iv_play).isShown() && !story.nextButton.isEnabled());
        story.skipText.performClick();
        assertTrue(shown(activity) instanceof AddPeopleFragment);
        assertNull(activity.accident.details.recordings);
    }

    @Test
    public void anAddedDriversEditScreenMarksTheirMissingDocumentPhotosAndDeletesThem() {
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class)).setup().visible().get();
        AddressUtils parties = (AddressUtils) ServiceLocator.getEventRecorder().target;
        AccidentItem other = parties.createParty(activity.accident.key, Involvement.DRIVER);
        other.name = "Rex Roe";
        ServiceLocator.getEventRecorder().save(other);
        activity.pushFragment(new AddPeopleFragment(), AddPeopleFragment.class.getSimpleName());
        RecyclerView grid = shown(activity).requireView().findViewById(R.id.recycler_people);
        // The people: you, the driver, then the add item; a tap on the driver opens their edit screen, with delete.
        grid.getChildAt(1).performClick();
        AddDriverFragment edit = (AddDriverFragment) shown(activity);
        assertTrue(edit.deleteText.isShown() && edit.deleteText.getText().length() > 0);
        // The driver has no document photos: each of the four shows its missing-photo indicator.
        for (ImageView indicator : new ImageView[] {edit.frontIndicator, edit.backIndicator, edit.insuranceIndicator, edit.plateIndicator}) {
            assertTrue(indicator.isShown() && indicator.getWidth() > 0 && indicator.getHeight() > 0);
        }
        edit.deleteText.performClick();
        AddPeopleFragment people = (AddPeopleFragment) shown(activity);
        assertTrue(parties.findByAccident(activity.accident.key).isEmpty());
        assertEquals(1, ((List<?>) people.adapter.data).size());
    }

    @Test
    public void walksTheStepsFromSetupToTheStoredReport() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class, open).setup().get();
        String accident = activity.accident.key;
        MarkerStore store = (MarkerStore) ServiceLocator.getJobScheduler().boundTo;
        assertNull(store.findItem(accident));

        // The driver's vehicles, as the enrollment sync publishes them.
        VehicleData car = new Gson().fromJson("{\"id\":\"v1\",\"details\":{\"make\":\"Seat\",\"model\":\"Ibiza\",\"year\":\"2019\"}}",
                VehicleData.class);
        ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.singletonList(car));

        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        assertTrue(shown(activity) instanceof LocationReviewFragment);
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        YourCarFragment yourCar = (YourCarFragment) shown(activity);
        RecyclerView cars = yourCar.recyclerView;
        cars.measure(0, 0);
        cars.layout(0, 0, 1000, 2000);
        cars.getChildAt(0).performClick();
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        assertTrue(shown(activity) instanceof RecordStoryFragment);
        assertEquals("v1", activity.accident.vehicleData.getId());
        // The driver's story: recorded (tap to start, tap to stop), then kept with the driver's part.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity.findViewById(R.id.iv_record).performClick();
        activity.findViewById(R.id.iv_record).performClick();
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        assertTrue(shown(activity) instanceof AddPeopleFragment);
        assertEquals(1, activity.accident.details.recordings.size());
        assertTrue(((String) activity.accident.details.recordings.get(0)).endsWith(".3gp"));
        activity.findViewById(R.id.crash_kit_continue_button_label).performClick();
        assertTrue(shown(activity) instanceof ReportFragment);
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        assertTrue(shown(activity) instanceof CrashKitReviewFragment);
        // Shared as a text summary of the report.
        activity.findViewById(R.id.iv_share).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Seat"));
        activity.findViewById(R.id.crash_kit_save_button_label).performClick();
        assertNotNull(store.findItem(accident));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTurnedScreenKeepsTheAccidentAndItsStepsAndAddsNone() {
        ActivityController<CrashKitActivity> controller = Robolectric.buildActivity(CrashKitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class)).setup();
        CrashKitActivity activity = controller.get();
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        assertTrue(shown(activity) instanceof LocationReviewFragment);
        String accident = activity.accident.key;
        // The screen turns: the activity is made again from its saved state, on the same step and accident.
        activity = controller.recreate().get();
        assertTrue(shown(activity) instanceof LocationReviewFragment);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(accident, activity.accident.key);
        assertEquals(Involvement.YOU, activity.accident.details.involvement);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof SetupFragment);
    }

    @Test
    public void addingADriverThroughTheScannerAndTwoWitnessesEachReturnsToThePeopleAndAllReachTheReview() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class, open).setup().visible().get();
        activity.pushFragment(new AddPeopleFragment(), AddPeopleFragment.class.getSimpleName());
        shown(activity).getView().findViewById(R.id.crash_kit_add_button_label).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DriverListFragment");
        choice.getDialog().findViewById(R.id.btn_add_driver).performClick();
        Fragment scanner = shown(activity);
        assertTrue(scanner instanceof ScannerFragment);

        scanner.getView().findViewById(R.id.crash_kit_next_button_label).performClick();
        AddDriverFragment driver = (AddDriverFragment) shown(activity);
        for (EditText field : new EditText[] {driver.firstNameField, driver.lastNameField, driver.phoneField,
                driver.licenseNumberField, driver.address1Field, driver.cityField, driver.zipField}) {
            field.setText("x1");
        }
        driver.getView().findViewById(R.id.crash_kit_next_button_label).performClick();
        shown(activity).getView().findViewById(R.id.crash_kit_next_button_label).performClick();
        // The driver's story pops the story, the driver and the scanner: back at the people, the driver listed.
        AddPeopleFragment people = (AddPeopleFragment) shown(activity);
        assertEquals(2, ((List<?>) people.adapter.data).size());

        // Two other persons (witnesses): the form refuses an empty phone, then each story returns to the people.
        for (String last : new String[] {"Lee", "Kim"}) {
            people.getView().findViewById(R.id.crash_kit_add_button_label).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            choice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DriverListFragment");
            choice.getDialog().findViewById(R.id.btn_add_other).performClick();
            AddOtherFragment other = (AddOtherFragment) shown(activity);
            other.firstNameInput.setText("Ann");
            other.lastNameInput.setText(last);
            other.getView().findViewById(R.id.crash_kit_next_button_label).performClick();
            assertNotNull(other.phoneInput.getError());
            other.phoneInput.setText("555");
            other.getView().findViewById(R.id.crash_kit_next_button_label).performClick();
            shown(activity).getView().findViewById(R.id.crash_kit_next_button_label).performClick();
            people = (AddPeopleFragment) shown(activity);
            assertEquals(Involvement.OTHER, other.contact.involvement);
        }
        assertEquals(4, ((List<?>) people.adapter.data).size());

        // On to the review: as the window lays it out, the other driver and both witnesses are listed.
        activity.findViewById(R.id.crash_kit_continue_button_label).performClick();
        assertTrue(shown(activity) instanceof ReportFragment);
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        RecyclerView participants = ((CrashKitReviewFragment) shown(activity)).participantsRecycler;
        assertEquals(3, participants.getChildCount());
        assertTrue(com.privilia.policy.RegisteredDriver.shows(participants, "x1 x1")
                && com.privilia.policy.RegisteredDriver.shows(participants, "Ann Lee")
                && com.privilia.policy.RegisteredDriver.shows(participants, "Ann Kim"));
    }

    @Test
    public void storedAccidentOpensForReviewWithItsLocationOnTheMap() {
        MarkerStore store = (MarkerStore) ServiceLocator.getJobScheduler().boundTo;
        MapMarkerData stored = store.createItem(new Date());
        // The accident's place as the location step keeps it: the picked location and the map's camera.
        Location location = new Location("");
        location.setLatitude(41.39);
        location.setLongitude(2.17);
        stored.location = location;
        stored.cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(41.0, 2.0), 16f);
        store.upsertItem(stored);

        // Opened from the past accidents list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class).putExtra("accident_id", stored.key);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class, open).setup().get();
        CrashKitReviewFragment review = (CrashKitReviewFragment) shown(activity);
        assertTrue(review.isReviewMode);
        // The review's map is ready: it marks the accident's location and centres the camera there, at the kept zoom.
        MapStandIn map = new MapStandIn();
        new MapReadyCallback(review, 1).onMapReady(map.map);
        LatLng at = new LatLng(41.39, 2.17);
        assertEquals(at, map.markers.get(0).getPosition());
        assertArrayEquals(new Object[] {"newLatLngZoom", at, 16f}, map.cameraMoves.get(0));
        // The screen turns: the accident stays open read-only, on its one review screen.
        ActivityController<CrashKitActivity> again = Robolectric.buildActivity(CrashKitActivity.class, open).setup();
        assertTrue(((CrashKitReviewFragment) shown(again.recreate().get())).isReviewMode);
        assertEquals(1, again.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void placeAndTimeStepTakesTheDevicesFixThePickedDayAndTimeAndATappedPlace() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.39);
        fix.setLongitude(2.17);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class)).setup().get();
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        LocationReviewFragment step = (LocationReviewFragment) shown(activity);

        // The map comes up on the device's last fix, marked, at street level.
        MapStandIn map = new MapStandIn();
        MapReadyCallback ready = new MapReadyCallback(step, 0);
        ready.onMapReady(map.map);
        LatLng at = new LatLng(41.39, 2.17);
        assertEquals(at, map.markers.get(0).getPosition());
        assertArrayEquals(new Object[] {"newLatLngZoom", at, 16f}, map.cameraMoves.get(0));

        // The day, then the time, through their pickers.
        step.getView().findViewById(R.id.tv_accident_date).performClick();
        shown(activity);
        DialogFragment day = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogDate");
        ((unnamed.DatePickerDialogFragment) day).datePicker.updateDate(2026, Calendar.NOVEMBER, 3);
        ((androidx.appcompat.app.AlertDialog) day.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(activity);
        step.getView().findViewById(R.id.tv_accident_time).performClick();
        shown(activity);
        TimePickerDialog time = (TimePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DialogTime")).getDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(activity);
        Calendar when = Calendar.getInstance();
        when.setTime(activity.accident.timestamp);
        assertEquals(List.of(2026, Calendar.NOVEMBER, 3, 14, 30), List.of(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
                when.get(Calendar.DAY_OF_MONTH), when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)));

        // A tap on the map moves the place; next keeps it in the accident and goes on to the car (no vehicles synced).
        ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.emptyList());
        new TypedHolder(2, ready).onMapClick(new LatLng(41.40, 2.18));
        activity.findViewById(R.id.crash_kit_next_button_label).performClick();
        assertTrue(shown(activity) instanceof YourCarFragment);
        assertEquals(41.40, activity.accident.location.getLatitude(), 1e-9);
        assertEquals(2.18, activity.accident.location.getLongitude(), 1e-9);
    }

    /** A camera app that answers the photo intent. */
    private static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Camera";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void aTappedPhotoOfThePhotosStepIsDeletedFromTheAccidentAndItsFile() throws Exception {
        installCamera();
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class)).setup().visible().get();
        activity.pushFragment(new ReportFragment(), ReportFragment.class.getSimpleName());
        ReportFragment report = (ReportFragment) shown(activity);
        // A photo from the camera, as the step's take-photo button asks for it.
        report.getView().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(CameraPhotoHelper.pendingImagePath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent());
        shown(activity);
        assertEquals(1, activity.accident.events.size());
        File photo = new File((String) activity.accident.events.get(0));
        assertTrue(photo.exists());

        // The photos grid, laid out: the test's data directory (no "data/" in it) gives the row no image to measure.
        report.photosRecycler.measure(0, 0);
        report.photosRecycler.layout(0, 0, 1000, 2000);
        // A tap on the photo opens the photo source dialog; its delete takes the photo off the accident and its file.
        report.photosRecycler.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        shown(activity);
        PhotoSourceDialogFragment source = (PhotoSourceDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_photo_source_selector");
        source.getView().findViewById(R.id.delete_photo_button).performClick();
        shown(activity);
        assertTrue(activity.accident.events.isEmpty() && !photo.exists());
        assertEquals(0, report.photosRecycler.getAdapter().getItemCount());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void licencePhotoGoesFromTheCameraThroughTheCropScreenToTheDriver() throws Exception {
        installCamera();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class, open).setup().get();
        activity.pushFragment(new AddDriverFragment(), AddDriverFragment.class.getSimpleName());
        AddDriverFragment driver = (AddDriverFragment) shown(activity);

        driver.pickImage(1001);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PhotoSourceDialogFragment source = (PhotoSourceDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_photo_source_selector");
        source.getView().findViewById(R.id.use_camera_button).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes its photo to the file it was handed.
        try (FileOutputStream out = new FileOutputStream(CameraPhotoHelper.pendingImagePath)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent());

        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CrashCropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(CameraPhotoHelper.pendingImagePath)).toString(),
                cropIntent.getStringExtra("com.privilia.ui.activities.cropimage.IMAGE_URI"));
        // The crop screen, with the photo in its crop view (Fresco decodes into pooled bitmaps, which Robolectric's
        // graphics can't: the photo is handed to the view as the loader hands it on); its save answers the crop.
        ActivityController<CrashCropImageActivity> crop = Robolectric.buildActivity(CrashCropImageActivity.class, cropIntent)
                .setup().visible();
        CrashCropImageActivity cropScreen = crop.get();
        new TaskRunnable(cropScreen.cropView, 3, BitmapFactory.decodeFile(CameraPhotoHelper.pendingImagePath)).run();
        CropSize window = cropScreen.cropView.cropSize;
        cropScreen.findViewById(R.id.save_photo_button).performClick();
        long end = System.currentTimeMillis() + 20_000L;
        while (!cropScreen.isFinishing() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }
        ShadowActivity cropShadow = Shadows.shadowOf(cropScreen);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, cropShadow.getResultIntent());
        // The cropped photo (the crop window's part) is stored with the accident and shown.
        assertNotNull(driver.frontLicensePath);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Uri.parse(cropShadow.getResultIntent()
                .getStringExtra("com.privilia.ui.activities.cropimage.CROPPED_IMAGE_URI")).getPath(), bounds);
        assertEquals(List.of(window.width, window.height), List.of(bounds.outWidth, bounds.outHeight));
        assertTrue(new File(driver.frontLicensePath).length() > 0);
    }
}
