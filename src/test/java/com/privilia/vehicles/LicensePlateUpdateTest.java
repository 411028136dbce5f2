package com.privilia.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.tabs.vehicles.LicensePlateUpdateActivity;
import com.targatelematics.targadrive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The license plate screen of a vehicle: upper case, at most 16 characters, and no saving of an empty plate. */
@RunWith(ProviderRunner.class)
public class LicensePlateUpdateTest {

    @Test
    public void thePlateIsUpperCasedCutAt16AndAnEmptyOneCantBeSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensePlateUpdateActivity.class)
                .putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", "v1");
        LicensePlateUpdateActivity screen = Robolectric.buildActivity(LicensePlateUpdateActivity.class, intent).setup().get();
        EditText plate = screen.findViewById(R.id.license_plate_input);
        assertFalse(screen.findViewById(R.id.license_plate_save).isEnabled());

        plate.setText("ab-1234-cdefghijklmnop");
        assertEquals("AB-1234-CDEFGHIJ", plate.getText().toString());
        assertTrue(screen.findViewById(R.id.license_plate_save).isEnabled());

        plate.setText("");
        assertFalse(screen.findViewById(R.id.license_plate_save).isEnabled());
    }
}
