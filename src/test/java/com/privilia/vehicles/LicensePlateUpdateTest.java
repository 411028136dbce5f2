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
import com.privilia.ProviderRunner;
import com.privilia.main_activity.tabs.vehicles.LicensePlateUpdateActivity;
import com.targatelematics.targadrive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The license plate screen of a vehicle: upper case, at most 16 characters, no saving of an empty plate; a saved plate goes to the server. */
@RunWith(ProviderRunner.class)
public class LicensePlateUpdateTest {

    @Test
    public void aSavedPlateIsSentTheScreenClosesOnTheServersYesAndTheServersVehiclesGiveIt() throws Exception {
        RegisteredDriver driver = new RegisteredDriver("+34600000062");
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        try {
            // The activation stores the driver's enrollment.
            waitFor(() -> AppServices.userData.getEnrollmentId() != null);
            String enrollment = "enrollments/" + AppServices.userData.getEnrollmentId();
            driver.serverHolds(enrollment + "/vehicles", "[{\"id\":\"v7\",\"name\":\"Van\",\"license_plate\":\"OLD-1\"}]");
            vehicles.refresh();
            waitFor(() -> vehicles.getVehicles() != null && !vehicles.getVehicles().isEmpty());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensePlateUpdateActivity.class)
                    .putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", "v7");
            LicensePlateUpdateActivity screen = Robolectric.buildActivity(LicensePlateUpdateActivity.class, intent).setup().get();
            ((EditText) screen.findViewById(R.id.license_plate_input)).setText("m-4521-xz");
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.license_plate_save).performClick();

            String path = enrollment + "/vehicles/v7/license_plate";
            waitFor(() -> driver.server.received.stream().anyMatch(r -> r.path.equals(path)));
            waitFor(screen::isFinishing);
            ApiServerStandIn.Received put = driver.server.received.stream().filter(r -> r.path.equals(path)).findFirst().get();
            assertEquals("M-4521-XZ", new JSONObject(put.bodyText()).getString("license_plate"));
            // The app's refresh after the save, then the vehicles as the server keeps them (as a new install fetches
            // them, nothing stored): the new plate.
            int saved = driver.server.received.indexOf(put);
            waitFor(() -> driver.server.received.subList(saved, driver.server.received.size()).stream()
                    .anyMatch(r -> r.method.equals("GET") && r.path.equals(enrollment + "/vehicles")));
            ServiceLocator.getStorage().store(java.util.Collections.emptyList(), new unnamed.JsonListParser(0, VehicleData.class));
            vehicles.clear();
            vehicles.refresh();
            waitFor(() -> vehicles.findItemById("v7") != null);
            assertEquals("M-4521-XZ", vehicles.findItemById("v7").getLicensePlate());
        } finally {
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
