package com.privilia.odometer;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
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
}
