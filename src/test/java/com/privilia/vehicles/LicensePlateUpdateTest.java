package com.privilia.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.privilia.policy.RegisteredDriver.waitFor;

import android.content.Intent;
import android.os.Looper;
import apistandin.ApiServerStandIn;
import com.privilia.policy.RegisteredDriver;
import com.privilia.bestdriver.data.model.VehicleData;
import org.json.JSONObject;
import unnamed.AppServices;
import unnamed.ServiceLocator;
import unnamed.VehicleDataSyncManager;
import android.widget.EditText;
import android.widget.TextView;
import com.privilia.odometer.CarInfoActivity;
import org.robolectric.android.controller.ActivityController;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.tabs.vehicles.LicensePlateUpdateActivity;
import com.targatelematics.targadrive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The license plate screen of a vehicle: upper case, at most 16 characters, no saving of an empty plate; a saved plate goes
 * to the server, and the car screen that opened it shows it on return.
 */
@RunWith(ProviderRunner.class)
public class LicensePlateUpdateTest {

    @Test
    public void aSavedPlateIsSentTheScreenClosesOnTheServersYesTheCarScreenShowsItAndTheServersVehiclesGiveIt() throws Exception {
        RegisteredDriver driver = new RegisteredDriver("+34600000062");
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        try {
            // The activation stores the driver's enrollment.
            waitFor(() -> AppServices.userData.getEnrollmentId() != null);
            String enrollment = "enrollments/" + AppServices.userData.getEnrollmentId();
            driver.serverHolds(enrollment + "/vehicles", "[{\"id\":\"v7\",\"name\":\"Van\",\"license_plate\":\"OLD-1\","
                    + "\"details\":{},\"image\":{}}]");
            vehicles.refresh();
            // (A vehicle v7 that an earlier test of this JVM stored stands until the refresh's reply replaces it.)
            waitFor(() -> vehicles.findItemById("v7") != null && "OLD-1".equals(vehicles.findItemById("v7").getLicensePlate()));
            // The car screen's plate pencil opens the plate screen (the vehicle is editable under a pay-as-you-drive plan).
            new unnamed.TripListener2(22).savePlanInfo(new com.privilia.plan_info.PlansInfoData(null, new com.privilia.plan_info
                    .plans.PAYDPlan("PAYD", com.privilia.plan_info.plans.Status.ACTIVE, null, com.privilia.plan_info.plans.SubmissionType.PERIODICALLY)));
            ActivityController<CarInfoActivity> car = Robolectric.buildActivity(CarInfoActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v7")).setup();
            TextView plate = car.get().findViewById(R.id.license_text);
            waitFor(() -> plate.getText().toString().equals("OLD-1"));
            car.get().findViewById(R.id.licens_plate_pencil).performClick();
            car.pause();
            java.util.List<?> held = vehicles.items;
            LicensePlateUpdateActivity screen = Robolectric.buildActivity(LicensePlateUpdateActivity.class,
                    shadowOf(car.get()).getNextStartedActivity()).setup().get();
            // The plate screen refreshes the vehicles as it opens: their new list (the old plate) lands before the save.
            waitFor(() -> vehicles.items != held);
            ((EditText) screen.findViewById(R.id.license_plate_input)).setText("m-4521-xz");
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.license_plate_save).performClick();

            String path = enrollment + "/vehicles/v7/license_plate";
            waitFor(() -> driver.server.received.stream().anyMatch(r -> r.path.equals(path)));
            waitFor(screen::isFinishing);
            // Back on the car screen, the page that opened the plate screen: the saved plate.
            car.resume();
            assertEquals(1, car.get().getSupportFragmentManager().getFragments().size());
            waitFor(() -> plate.getText().toString().equals("M-4521-XZ"));
            ApiServerStandIn.Received put = driver.server.received.stream().filter(r -> r.path.equals(path)).findFirst().get();
            assertEquals("M-4521-XZ", new JSONObject(put.bodyText()).getString("license_plate"));
            // The app's refresh after the save, then the vehicles as the server keeps them (as a new install fetches
            // them, nothing stored): the new plate.
            int saved = driver.server.received.indexOf(put);
            // (A stream of the list reads a snapshot; a sublist throws if the app's next request lands while it is read.)
            waitFor(() -> driver.server.received.stream().skip(saved)
                    .anyMatch(r -> r.method.equals("GET") && r.path.equals(enrollment + "/vehicles")));
            ServiceLocator.getStorage().store(java.util.Collections.emptyList(), new unnamed.JsonListParser(0, VehicleData.class));
            vehicles.clear();
            vehicles.refresh();
            waitFor(() -> vehicles.findItemById("v7") != null);
            assertEquals("M-4521-XZ", vehicles.findItemById("v7").getLicensePlate());
        } finally {
            AppServices.getStorageManager().remove("p_plan_info_conn__j");
            driver.signOut();
            vehicles.clear();
            vehicles.resultLiveData.onNext(java.util.Collections.emptyList());
        }
    }

    @Test
    public void thePlateIsUpperCasedCutAt16AndAnEmptyOneCantBeSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensePlateUpdateActivity.class)
                .putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", "v1");
        LicensePlateUpdateActivity screen = Robolectric.buildActivity(LicensePlateUpdateActivity.class, intent).setup().get();
        EditText plate = screen.findViewById(R.id.license_plate_input);
        assertEquals("Save", ((android.widget.Button) screen.findViewById(R.id.license_plate_save)).getText().toString());
        assertFalse(screen.findViewById(R.id.license_plate_save).isEnabled());

        plate.setText("ab-1234-cdefghijklmnop");
        assertEquals("AB-1234-CDEFGHIJ", plate.getText().toString());
        assertTrue(screen.findViewById(R.id.license_plate_save).isEnabled());

        plate.setText("");
        assertFalse(screen.findViewById(R.id.license_plate_save).isEnabled());
    }
}
