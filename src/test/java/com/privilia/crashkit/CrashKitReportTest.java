package com.privilia.crashkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.privilia.ProviderRunner;
import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.AccidentItem;
import unnamed.AddDriverFragment;
import unnamed.AddressUtils;
import unnamed.CrashKitReviewFragment;
import unnamed.Involvement;
import unnamed.MarkerStore;
import unnamed.RecordStoryFragment;
import unnamed.ServiceLocator;
import unnamed.SetupFragment;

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

    @Test
    public void reviewSaveStoresTheReportAndClosesTheFlow() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CrashKitActivity.class);
        CrashKitActivity activity = Robolectric.buildActivity(CrashKitActivity.class, open).setup().get();
        String accident = activity.accident.key;
        MarkerStore store = (MarkerStore) ServiceLocator.getJobScheduler().boundTo;
        assertNull(store.findItem(accident));

        activity.pushFragment(new CrashKitReviewFragment(), CrashKitReviewFragment.class.getSimpleName());
        assertTrue(shown(activity) instanceof CrashKitReviewFragment);
        activity.findViewById(R.id.crash_kit_save_button_label).performClick();
        assertNotNull(store.findItem(accident));
        assertTrue(activity.isFinishing());
    }
}
