package com.privilia.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import com.google.gson.Gson;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.policy.RegisteredDriver;
import com.targatelematics.targadrive.R;
import java.lang.reflect.Method;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.AppServices;
import unnamed.JsonListParser;
import unnamed.TrackingCallbacks;
import unnamed.TripEndNotifier;
import com.privilia.ProviderRunner;
import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.plan_info.PlansInfoData;
import com.privilia.plan_info.plans.PAYDPlan;
import com.privilia.plan_info.plans.Status;
import com.privilia.plan_info.plans.SubmissionType;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.AppContainer;
import unnamed.DateUtils;
import unnamed.OdometerPromptState;
import unnamed.OdometerPromptViewModel;
import unnamed.OdometerReminder;
import unnamed.ServiceLocator;
import unnamed.StorageManager;

/** The home screen's odometer prompt, from the app's start: shown for a vehicle whose plan is due a reading. */
@RunWith(ProviderRunner.class)
public class OdometerPromptTest {

    private static void storePlan(long nextSubmission) {
        PAYDPlan plan = new PAYDPlan("PAYD", Status.ACTIVE, new Date(nextSubmission), SubmissionType.PERIODICALLY);
        ((StorageManager) AppContainer.getInstance().storage).putString("p_plan_info_conn__j",
                DateUtils.getGson().toJson(new PlansInfoData(null, plan)), false);
    }

    @Test
    public void promptShowsForAVehicleOnceItsPlansNextReadingIsPastTheWindow() {
        OdometerReminder reminder = (OdometerReminder) AppContainer.getInstance().odometerService;
        reminder.odometerConfig.enabled = true;
        reminder.odometerConfig.afterWindow = 3600;
        VehicleData car = new Gson().fromJson("{\"id\":\"v1\",\"details\":{\"make\":\"Seat\"}}", VehicleData.class);
        ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.singletonList(car));
        try {
            OdometerPromptViewModel prompt = new OdometerPromptViewModel();
            // Due half an hour ago: still inside the hour after the date, so no prompt yet.
            storePlan(System.currentTimeMillis() - 1800_000L);
            prompt.updatePrompt();
            assertEquals(OdometerPromptState.HIDE, prompt.odometerPrompt.getValue());

            storePlan(System.currentTimeMillis() - 7200_000L);
            prompt.updatePrompt();
            assertEquals(OdometerPromptState.PERIODIC_ODOMETER_UPDATE, prompt.odometerPrompt.getValue());
            assertEquals("v1", prompt.selectedVehicleId);
        } finally {
            ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.emptyList());
        }
    }

    /** The server's app config turns the reminder on: a trip's end then reminds of each vehicle's reading, by its name. */
    @Test
    public void theServersConfigTurnsTheReminderOnAndATripsEndNamesEachVehicle() throws Exception {
        RegisteredDriver driver = new RegisteredDriver("+34600000036");
        try {
            driver.serveAppConfig(8, "{\"settings\":{\"odometerReading\":{\"enabled\":true,"
                    + "\"notification_interval_start_offset_sec\":3600,\"notification_interval_end_offset_sec\":86400}}}",
                    c -> c.settings.odometerReading.enabled);
            // The fetch's thread sets the config in use, then the reminder follows it (its end offset last): wait for that.
            RegisteredDriver.waitFor(() -> ((OdometerReminder) AppContainer.getInstance().odometerService).odometerConfig.beforeWindow == 86400);
            driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/vehicles", "[{\"id\":\"v1\",\"details\":"
                    + "{\"make\":\"Fiat\",\"model\":\"Panda\",\"year\":\"2018\"}},{\"id\":\"v2\",\"details\":{\"make\":\"Seat\","
                    + "\"model\":\"Ibiza\",\"year\":\"2019\"}}]");
            ServiceLocator.getSecureStorage().refresh();
            RegisteredDriver.waitFor(() -> ServiceLocator.getSecureStorage().getVehicles() != null
                    && ServiceLocator.getSecureStorage().getVehicles().size() == 2);
            storePlan(System.currentTimeMillis() - 7200_000L);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

            // The trip's end, as TripEndNotifier tells every registered trip state listener at the recorder's end.
            Method listeners = TripEndNotifier.class.getDeclaredMethod("tripStateListeners");
            listeners.setAccessible(true);
            for (Object listener : (List<?>) listeners.invoke(null)) {
                ((TrackingCallbacks) listener).onTripData(new BaseTripData(1_000L, 61_000L, 1_000L, 1.2, null, 0));
            }
            NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            String[] names = {"Fiat Panda 2018", "Seat Ibiza 2019"};
            for (int i = 0; i < names.length; i++) {
                String text = Shadows.shadowOf(notifications).getNotification(1114 + i).extras.getString(Notification.EXTRA_TEXT);
                assertEquals(RuntimeEnvironment.getApplication().getString(R.string.odometer_notification_update_text, names[i]), text);
                assertTrue(text, text.contains(names[i]));
            }
        } finally {
            ((StorageManager) AppContainer.getInstance().storage).remove("p_plan_info_conn__j");
            ServiceLocator.getStorage().store(Collections.emptyList(), new JsonListParser(0, VehicleData.class));
            ServiceLocator.getSecureStorage().clear();
            ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.emptyList());
            driver.signOut();
        }
    }
}
