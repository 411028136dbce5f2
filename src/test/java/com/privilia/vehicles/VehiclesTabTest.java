package com.privilia.vehicles;

import static com.privilia.policy.RegisteredDriver.shows;
import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.targatelematics.targadrive.R;
import java.io.File;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.VehicleImagePicker;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import com.privilia.odometer.CarInfoActivity;
import com.privilia.policy.RegisteredDriver;
import com.targatelematics.targadrive.R;
import java.time.Duration;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.AppServices;
import unnamed.CarIconViewHolder;
import unnamed.ServiceLocator;
import unnamed.VehicleDataSyncManager;
import unnamed.VehiclesFragment;

/** The vehicles tab of the main tabs, for a driver whose enrollment has several vehicles. */
@RunWith(ProviderRunner.class)
public class VehiclesTabTest {
    private static final String PHONE = "+34600000030";
    private RegisteredDriver driver;

    @Before
    public void signInWithTwoVehicles() throws Exception {
        driver = new RegisteredDriver(PHONE);
        // The app config that shows the vehicles tab and lets its rows open the vehicle, fetched as the config sync does.
        driver.serveAppConfig(5, "{\"features\":{\"tabs\":{\"vehicles\":{\"enabled\":true}},"
                + "\"options\":{\"enabled\":true}},\"settings\":{\"featureFlags\":{\"enabled\":true}}}",
                c -> c.features.tabs.vehicles.enabled);
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/vehicles",
                "[{\"id\":\"v7\",\"name\":\"Van\",\"details\":{\"make\":\"Ford\",\"year\":\"2018\"},\"image\":{},\"tag_enabled\":true},"
                + "{\"id\":\"v8\",\"name\":\"Family car\",\"details\":{\"make\":\"Seat\",\"model\":\"Ibiza\",\"year\":\"2019\"},\"image\":{},"
                + "\"license_plate\":\"1234 BCD\",\"vin\":\"VSSZZZ6JZ9R000001\",\"chassis_number\":\"6J-000001\"}]");
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.refresh();
        waitFor(() -> vehicles.getVehicles() != null && vehicles.getVehicles().size() == 2);
    }

    @After
    public void signOut() throws Exception {
        driver.signOut();
        // The stored vehicles live on in this JVM: emptied, the next test waits for its server's list, not these.
        ServiceLocator.getStorage().store(Collections.emptyList(),
                new unnamed.JsonListParser(0, com.privilia.bestdriver.data.model.VehicleData.class));
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        vehicles.clear();
        vehicles.resultLiveData.onNext(Collections.emptyList());
    }

    @Test
    public void vehiclesTabListsTheVehiclesAndARowsTapOpensThatVehicle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        VehiclesFragment tab = vehiclesTab(main);
        RecyclerView list = tab.getBinding().deviceList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        CarIconViewHolder row = (CarIconViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(true, shows(row.itemView, "Family car"));

        row.binding.root.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("v8", opened.getStringExtra("extra_car_id"));
    }

    private static VehiclesFragment vehiclesTab(MainActivity main) {
        main.selectVehiclesTab();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        VehiclesFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VehiclesFragment) {
                tab = (VehiclesFragment) f;
            }
        }
        return tab;
    }

    /** The car screen a row opens shows that vehicle's model, plate, VIN and chassis; a vehicle with no tag, no tag card. */
    @Test
    public void theCarScreenOfARowShowsItsVehiclesDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        VehiclesFragment tab = vehiclesTab(main);
        ((CarIconViewHolder) tab.getBinding().deviceList.findViewHolderForAdapterPosition(1)).binding.root.performClick();
        CarInfoActivity car = Robolectric.buildActivity(CarInfoActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = car.carInfoFragment.getBinding().getRoot();
        int[] rows = {R.id.vehicle_model, R.id.vehicle_year, R.id.license_text, R.id.vin_text, R.id.chassis_text};
        String[] shown = {"Seat Ibiza", "2019", "1234 BCD", "VSSZZZ6JZ9R000001", "6J-000001"};
        for (int i = 0; i < rows.length; i++) {
            TextView row = screen.findViewById(rows[i]);
            assertEquals(shown[i], row.getText().toString());
            assertEquals(shown[i], true, row.isShown());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.tag_section).getVisibility());
    }

    @Test
    public void aVehicleWhoseImageWasDeletedIsStillListedAtTheNextLaunch() throws Exception {
        // On the family car's screen: a photo picked (the picker's cropped file), then deleted through the photo button.
        CarInfoActivity car = Robolectric.buildActivity(CarInfoActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), CarInfoActivity.class).putExtra("extra_car_id", "v8")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        car.findViewById(R.id.car_info_photo_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Files.write(new File(car.getCacheDir(), VehicleImagePicker.INSTANCE.fileName).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD9});
        car.carInfoFragment.onActivityResult(43545, Activity.RESULT_OK, null);
        VehicleDataSyncManager vehicles = ServiceLocator.getSecureStorage();
        waitFor(() -> vehicles.findItemById("v8").getDefaultImage().getId() != null);
        car.findViewById(R.id.car_info_photo_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) car.carInfoFragment.getParentFragmentManager().findFragmentByTag("dialog_photo_source_selector"))
                .requireView().findViewById(R.id.delete_photo_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> vehicles.findItemById("v8").getDefaultImage().getImageUrl() == null);

        // The next launch: the vehicles as the server keeps them, both listed in the vehicles tab.
        vehicles.clear();
        vehicles.refresh();
        waitFor(() -> vehicles.findItemById("v8") != null && (vehicles.findItemById("v8").getDefaultImage() == null
                || vehicles.findItemById("v8").getDefaultImage().getImageUrl() == null));
        RecyclerView list = vehiclesTab(Robolectric.buildActivity(MainActivity.class).setup().visible().get()).getBinding().deviceList;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(true, shows(list, "Family car"));
    }
}
