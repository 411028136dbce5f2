package com.privilia.policy;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.privilia.ProviderRunner;
import com.privilia.common_workers.DiscountNotifWorker;
import com.privilia.main_activity.MainActivity;
import com.privilia.main_activity.tabs.home.renewal.EstimateRenewalDiscountActivity;
import com.privilia.main_activity.tabs.home.renewal.RenewalPreviewFragment;
import com.privilia.main_activity.tabs.home.renewal.RenewalQualifyingFragment;
import com.targatelematics.targadrive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppServices;
import unnamed.FragmentRenewalPreviewBinding;

/** The estimated renewal discount screen, opened as the main tabs open it from the discount worker's notification. */
@RunWith(ProviderRunner.class)
public class EstimateRenewalDiscountTest {
    private static final String PHONE = "+34600000032";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    @Test
    public void qualifiedDiscountNotificationOpensTheEstimateWithTheServersPreview() throws Exception {
        // The enrollment's discount preview as the server holds it; opening the screen fetches it.
        String previewPath = "enrollments/" + AppServices.userData.getPEnIK() + "/drivers/null/discount_preview";
        driver.serverHolds(previewPath, "[{\"discount_state\":\"stabilized\",\"celebrate\":true,\"future_discount\":"
                + "{\"percentage\":12.5,\"effective_date\":\"2026-12-01\",\"expiry_date\":\"2027-11-30\","
                + "\"renewal_effective_date\":\"2027-12-01\"}}]");

        // The discount worker tells the driver; the tap on its notification opens the main screen.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getApplicationInfo().processName = app.getPackageName(); // as a device names it (see BackgroundWorkTest)
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(DiscountNotifWorker.class));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getNotification(101) != null);
        Intent open = shadowOf(shadowOf(notifications).getNotification(101).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent estimate = shadowOf(main).getNextStartedActivity();
        assertEquals(EstimateRenewalDiscountActivity.class.getName(), estimate.getComponent().getClassName());

        EstimateRenewalDiscountActivity screen = Robolectric.buildActivity(EstimateRenewalDiscountActivity.class, estimate)
                .setup().get();
        RenewalPreviewFragment preview = (RenewalPreviewFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.renewal_preview);
        RenewalQualifyingFragment qualifying = (RenewalQualifyingFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.renewal_qualifying);
        assertTrue(qualifying.getView() != null);
        assertTrue(qualifying.getBinding().viewModel != null);
        // The preview card shows the fetched estimate, its dates and its state.
        FragmentRenewalPreviewBinding card = preview.getBinding();
        waitFor(() -> "12.5%".contentEquals(card.discountText.getText()));
        assertEquals(screen.getString(R.string.estimated_discount_screen_state_stabilized), card.titleText.getText().toString());
        assertEquals("Renewal on 2027-12-01", card.subtitleText.getText().toString());
        assertEquals("Estimate from 2026-12-01 to 2027-11-30", card.explanationText.getText().toString());
        assertEquals(View.VISIBLE, card.hasDiscountLayout.getVisibility());
        assertEquals(View.GONE, card.noDiscountLayout.getVisibility());
    }
}
