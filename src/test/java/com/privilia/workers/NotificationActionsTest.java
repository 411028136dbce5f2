package com.privilia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.privilia.services.fcm.DrvFirebaseMessagingService;
import java.util.List;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privilia.bestdriver.app.receiver.NotificationActionReceiver;
import com.privilia.policy.RegisteredDriver;
import com.targatelematics.targadrive.R;
import com.privilia.main_activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.privilia.ProviderRunner;
import unnamed.AppCoordinator;
import unnamed.AppUtils2;
import unnamed.ComplianceNotifier;

/**
 * The taps and swipes on the app's notifications: the PendingIntents the notifications carry, sent as the
 * system sends them, reach NotificationActionReceiver (manifest) or the main screen.
 */
@RunWith(ProviderRunner.class)
public class NotificationActionsTest extends WorkerTestBase {
    private Application app;
    private NotificationManager manager;

    @Before
    public void notificationsAllowed() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static boolean tracked(String name) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.contains("\"" + name + "\"")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tappingALinkNotificationOpensTheLinkAndClearsIt() throws Exception {
        AppUtils2.INSTANCE.showLinkNotification(app, "Renewal", "See your offer", "https://example.com/renewal");

        shadowOf(manager).getNotification(85).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(manager).getNotification(85));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/renewal", opened.getDataString());
        assertTrue(tracked("sgnl2_notif_tapped"));
    }

    @Test
    public void aLinkPushTappedFromTheBackgroundOpensItsPage() throws Exception {
        RegisteredDriver driver = new RegisteredDriver("+34600000016");
        try {
            // The app is in the background: Firebase shows the push's notification itself, and its tap opens the
            // launcher screen with the push's data as extras.
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                    app.getPackageName(), android.os.Process.myPid(), null);
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
            Robolectric.setupService(DrvFirebaseMessagingService.class).handleIntent(
                    new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.e", "1")
                            .putExtra("gcm.n.title", "New terms").putExtra("gcm.n.body", "Read them")
                            .putExtra("url", "https://example.com/terms"));
            assertNull(shadowOf(manager).getNotification(85)); // not the app's own link notification
            shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

            Robolectric.buildActivity(MainActivity.class, started).setup();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://example.com/terms", page.getDataString());
        } finally {
            driver.signOut();
        }
    }

    @Test
    public void swipingOutTheComplianceNotificationIsTrackedOnly() throws Exception {
        ComplianceNotifier.showGenericNotification();

        shadowOf(manager).getNotification(90).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tracked("gen_cpl_notif_dismiss"));
        assertNotNull(shadowOf(manager).getNotification(90)); // the system removes it; the receiver doesn't cancel
    }

    @Test
    public void dismissCancelsTheNotificationAndTracksTheRenewalOne() {
        manager.notify(84, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build());

        // No notification of the tree carries a dismiss intent yet: the manifest's receiver gets it explicitly.
        app.sendBroadcast(new Intent(app, NotificationActionReceiver.class).setAction("usr_notif_action_dissmiss")
                .putExtra("notif_extra_id", 84));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(manager).getNotification(84));
        assertTrue(tracked("renewal_notif_dismiss"));
    }

    @Test
    public void tappingTheOdometerNotificationOpensTheVehiclesTabOfTheBundledConfig() throws Exception {
        // A registered driver whose app holds no server config: the main tabs are the bundled app_cnf.json's.
        RegisteredDriver driver = new RegisteredDriver("+34600000014");
        try {
            AppCoordinator.showOdometerNotification(app, "Odometer", "Time for a reading", R.drawable.ic_notification, "v1", 5);
            shadowOf(manager).getNotification(119).contentIntent.send();
            Intent started = shadowOf(app).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

            BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
            int page = ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
            assertEquals("vehicles", bar.getMenu().getItem(page).getTitle());
            assertTrue(bar.getMenu().getItem(page).isChecked());
        } finally {
            driver.signOut();
        }
    }

    @Test
    public void tappingTheComplianceNotificationOpensTheAppAndClearsIt() throws Exception {
        ComplianceNotifier.showGenericNotification();

        shadowOf(manager).getNotification(90).contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The started intent reaches the main screen that is up (onNewIntent). Its onCreate takes the same call only
        // for a registered driver, which needs the whole sign-in; this test's driver has a token only.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).setAction(Intent.ACTION_MAIN))
                .create().newIntent(started);

        assertNull(shadowOf(manager).getNotification(90));
        assertTrue(tracked("gen_cpl_notif_tapped"));
    }
}
