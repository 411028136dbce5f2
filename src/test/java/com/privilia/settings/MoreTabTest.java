package com.privilia.settings;

import static com.privilia.policy.RegisteredDriver.shows;
import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.tabs.settings.SettingsAdditionalFragment;
import com.privilia.main_activity.MainActivity;
import com.privilia.policy.RegisteredDriver;
import com.privilia.ui.activities.simplewebview.SimpleWebViewActivity;
import com.targatelematics.targadrive.R;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.MoreTabFragment;
import unnamed.StorageManager;
import unnamed.TaggedHolder;
import org.robolectric.Robolectric;

/** The more tab of the main tabs: account info with the driver's personal details, the settings switches, the info pages. */
@RunWith(ProviderRunner.class)
public class MoreTabTest {
    private static final String PHONE = "+34600000051";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
        driver.server.putConfig(PHONE, "app", 5, new JSONObject("{\"features\":{\"tabs\":{\"more\":{\"enabled\":true}}}}"));
        TaggedHolder config = (TaggedHolder) AppContainer.getInstance().configStore;
        config.fetchAppConfig(true, true, null);
        waitFor(() -> config.getCameraConfig().features.tabs.more.enabled);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    @Test
    public void moreTabOpensAccountInfoSettingsAndInfoPages() throws Exception {
        StorageManager storage = (StorageManager) AppContainer.getInstance().storage;
        // The enrolment's drivers as the driver sync stores them.
        storage.putString("p_en_dr__j", "[{\"first_name\":\"Lucia\",\"last_name\":\"Gomez\",\"cell_number\":\"" + PHONE
                + "\",\"email\":\"lucia@example.org\",\"driver_guid\":\"" + AppServices.userData.getDriverGuid() + "\"}]", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoreTabFragment more = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreTabFragment) {
                more = (MoreTabFragment) f;
            }
        }
        assertTrue(more != null);

        // Account info: the personal details of the signed-in driver, from storage.
        more.binding.accountInfoButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AccountInfoFragment") != null);
        View account = main.getSupportFragmentManager().findFragmentByTag("AccountInfoFragment").requireView();
        waitFor(() -> shows(account, "Lucia Gomez"));
        assertTrue(shows(account, "lucia@example.org"));
        assertTrue(shows(account, PHONE));
        main.getSupportFragmentManager().popBackStackImmediate();

        // Settings: the switches start at their stored values and store what the driver sets.
        more.binding.settingsButton.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SettingsFragment") != null);
        View settings = main.getSupportFragmentManager().findFragmentByTag("SettingsFragment").requireView();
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
        assertEquals(main.getString(R.string.settings_additional_url_1),
                page.getStringExtra("com.privilia.ui.activities.simplewebview.URL"));
        assertEquals("info", page.getStringExtra("cat"));
    }
}
