package com.privilia.settings;

import static com.privilia.policy.RegisteredDriver.shows;
import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.privilia.main_activity.tabs.settings.SettingsPersonalAvatarFragment;
import com.privilia.ui.activities.cropimage.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import unnamed.AvatarFieldRenderer;
import unnamed.ImageStateDao;
import unnamed.ImageStateStore;
import unnamed.FileOperation;
import unnamed.TaskRunnable;
import unnamed.VehicleKind;
import android.view.View;
import android.widget.TextView;
import org.robolectric.android.controller.ActivityController;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.tabs.settings.SettingsAdditionalFragment;
import com.privilia.main_activity.MainActivity;
import com.privilia.policy.RegisteredDriver;
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity;
import com.targatelematics.targadrive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.AccountInfoFragment;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.InfoFragment;
import unnamed.MoreTabFragment;
import com.privilia.ui.activities.sendfeedback.SendFeedbackActivity;
import unnamed.StorageManager;
import org.robolectric.Robolectric;

/** The more tab of the main tabs: account info with the driver's personal details, the settings switches, the info pages. */
@RunWith(ProviderRunner.class)
public class MoreTabTest {
    private static final String PHONE = "+34600000051";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
        driver.serveAppConfig(5, "{\"features\":{\"tabs\":{\"more\":{\"enabled\":true}}}}",
                c -> c.features.tabs.more.enabled);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    @Test
    public void moreTabOpensAccountInfoSettingsAndInfoPages() throws Exception {
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        // The enrolment's drivers on the server, none stored yet: the drivers sync stores them.
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/drivers", "[{\"first_name\":\"Lucia\","
                + "\"last_name\":\"Gomez\",\"cell_number\":\"" + PHONE + "\",\"email\":\"lucia@example.org\","
                + "\"driver_guid\":\"" + AppServices.userData.getDriverGuid() + "\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoreTabFragment more = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreTabFragment) {
                more = (MoreTabFragment) f;
            }
        }
        assertTrue(more != null);
        // The version shown is the one the app reports (the manifest's, sent as app_ver).
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertTrue(more.binding.appVersion.getText().toString().contains(version + " ("));

        // Account info, opened before the drivers sync has stored the driver: it shows the driver's details once stored.
        more.binding.accountInfoButton.performClick();
        assertEquals(null, storage.getString("p_en_dr__j"));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AccountInfoFragment") != null);
        View account = main.getSupportFragmentManager().findFragmentByTag("AccountInfoFragment").requireView();
        // Added over the tab pager, the screen hides the tab's rows under its own background.
        assertEquals(PixelFormat.OPAQUE, account.getBackground().getOpacity());
        waitFor(() -> shows(account, "Lucia Gomez"));
        assertTrue(shows(account, "lucia@example.org"));
        assertTrue(shows(account, PHONE));
        main.getSupportFragmentManager().popBackStackImmediate();

        // Settings: the switches start at their stored values and store what the driver sets.
        more.binding.settingsButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SettingsFragment") != null);
        View settings = main.getSupportFragmentManager().findFragmentByTag("SettingsFragment").requireView();
        assertEquals(PixelFormat.OPAQUE, settings.getBackground().getOpacity());
        SwitchCompat warning = settings.findViewById(R.id.driving_events_warning_switch);
        SwitchCompat insights = settings.findViewById(R.id.driving_insights_switch);
        assertTrue(warning.isChecked());
        assertTrue(insights.isChecked());
        warning.performClick();
        insights.performClick();
        assertFalse(storage.getBoolean("p_drv_evnt_wrn_enbl", true));
        assertFalse(storage.getBoolean("stg_drv_inst_ntf_enbl", true));
        main.getSupportFragmentManager().popBackStackImmediate();

        // Additional settings (in the tab's info card): a row opens its page in the web view screen.
        ((SettingsAdditionalFragment) more.getChildFragmentManager().findFragmentById(R.id.info_card_container)).binding.item1
                .performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Information 2", page.getStringExtra("com.privilia.ui.activities.simplewebview.TITLE"));
        assertEquals("https://example.org/#info-2", page.getStringExtra("com.privilia.ui.activities.simplewebview.URL"));
        assertEquals("info", page.getStringExtra("cat"));
    }

    @Test
    public void aRecreatedMoreTabShowsItsInfoCardOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        int cards = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreTabFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof SettingsAdditionalFragment) {
                        cards++;
                    }
                }
            }
        }
        assertEquals(1, cards);
    }

    /** Account info, restored with its activity (as a rotation does), has its title and back button on its new view. */
    @Test
    public void aRestoredAccountInfoShowsItsTitle() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AccountInfoFragment(), "AccountInfoFragment").commitNow();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View account = screen.get().getSupportFragmentManager().findFragmentByTag("AccountInfoFragment").requireView();
        assertEquals(screen.get().getString(R.string.account_info_screen_title),
                ((TextView) account.findViewById(R.id.bar_text)).getText().toString());
        account.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void contactUsOnTheSettingsTabOpensTheFeedbackFormWithItsTextFocused() throws Exception {
        driver.serveAppConfig(6, "{\"features\":{\"tabs\":{\"settings\":{\"enabled\":true}}},"
                + "\"settings\":{\"contactFlags\":{\"showContactUs\":true}}}", c -> c.features.tabs.settings.enabled);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InfoFragment info = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoFragment) {
                info = (InfoFragment) f;
            }
        }
        info.binding.contactUsButton.performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(SendFeedbackActivity.class.getName(), form.getComponent().getClassName());
        // 100 ms after it opens, the form focuses its text field (and asks for the keyboard).
        SendFeedbackActivity feedback = Robolectric.buildActivity(SendFeedbackActivity.class, form).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        assertTrue(((unnamed.FeedbackScreenBinding) feedback.binding).feedbackInput.isFocused());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void avatarPhotoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        String guid = AppServices.userData.getDriverGuid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A JVM has no Play services: the driver closes their error dialog (MainActivity hands results to BaseFragments).
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("errordialog")).dismissNow();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreTabFragment) {
                ((MoreTabFragment) f).binding.accountInfoButton.performClick();
            }
        }
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AccountInfoFragment") != null);
        Fragment account = main.getSupportFragmentManager().findFragmentByTag("AccountInfoFragment");
        waitFor(() -> account.getChildFragmentManager().findFragmentById(R.id.account_info_container) != null);
        Fragment personal = account.getChildFragmentManager().findFragmentById(R.id.account_info_container);
        // The personal details host the avatar screen; a tap on its image offers the camera or the gallery.
        SettingsPersonalAvatarFragment avatar = (SettingsPersonalAvatarFragment) personal.getChildFragmentManager()
                .findFragmentById(R.id.avatar_container);
        avatar.getBinding().iconView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) personal.getChildFragmentManager().findFragmentByTag("dialog_photo_source_selector"))
                .requireView().findViewById(R.id.use_gallery_button).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "gallery_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The crop screen, round for an avatar, with the photo in its crop view (handed on as the loader hands it).
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo).toString(), cropIntent.getStringExtra(CropImageActivity.IMAGE_URI));
        assertEquals(CropImageActivity.CROP_STYLE_CIRCLE, cropIntent.getIntExtra(CropImageActivity.CROP_STYLE, -1));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().visible().get();
        new TaskRunnable(crop.cropView, 3, BitmapFactory.decodeFile(photo.getPath())).run();
        crop.findViewById(R.id.save_photo_button).performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return crop.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // The cropped avatar is stored as the driver's pending avatar upload.
        File cropped = new File(main.getCacheDir(), cropIntent.getStringExtra(CropImageActivity.FILE_NAME));
        // Read where the app's image state store writes (its DAO is the process's first database).
        SupportSQLiteDatabase db = ((ImageStateDao) ImageStateStore.dao.getValue()).database.getOpenHelper().getReadableDatabase();
        waitFor(() -> {
            try (Cursor row = db.query("SELECT operation, type, img_path FROM image_state_table WHERE obj_id = ?",
                    new Object[] {guid})) {
                return row.moveToFirst() && row.getInt(0) == FileOperation.UPLOAD.value
                        && row.getInt(1) == VehicleKind.AVATAR.getValue() && cropped.getPath().equals(row.getString(2));
            }
        });
        // ... and sent at once: the server keeps it as the driver's avatar, and the sent file is deleted.
        waitFor(() -> driver.server.storedFiles.keySet().stream().anyMatch(k -> k.startsWith("avatars/")));
        assertTrue(driver.server.received.stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("enrollments/" + AppServices.userData.getEnrollmentId() + "/drivers/" + guid + "/avatar")));
        waitFor(() -> !cropped.exists());
        AvatarFieldRenderer.instance.subject = null;
        AvatarFieldRenderer.instance.subjectType = null;
        AvatarFieldRenderer.instance.fileName = null;
        AvatarFieldRenderer.instance.pendingSource = 0;
    }
}
