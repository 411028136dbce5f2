package com.privilia.feedback;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import com.privilia.policy.RegisteredDriver;
import com.privilia.ui.activities.main.dialogs.RateUsHelper;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.DiscountsSync;
import unnamed.JsonListParser;
import com.privilia.bestdriver.data.model.DiscountsData;
import io.reactivex.subjects.BehaviorSubject;
import unnamed.FirstPromptDialog;
import unnamed.ServiceLocator;
import unnamed.StorageManager;

/** The rate-us prompt as the app config sets it: due for a driver with enough trips in the enrollment's discounts. */
@RunWith(ProviderRunner.class)
public class RateUsPromptTest {
    private static final String PHONE = "+34600000061";
    private RegisteredDriver driver;
    private ActivityController<MainActivity> main;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
        driver.serveAppConfig(5, "{\"features\":{\"tabs\":{\"more\":{\"enabled\":true}}},"
                + "\"rateUs\":{\"prompt\":{\"enabled\":true,\"initialDelaySec\":0,\"rescheduleDelaySec\":600}}}",
                c -> c.rateUs.prompt.enabled);
    }

    @After
    public void stop() throws Exception {
        if (main != null) {
            main.pause().stop().destroy();
        }
        driver.signOut();
        // The prompt's state is one per process and stored: later tests start with none.
        RateUsHelper.instance = null;
        ((StorageManager) AppContainer.getInstance().storage).remove("pr_r_u_sc_ti");
        // So are the discounts this test published (ServiceLocator.analytics): later tests start with none.
        DiscountsSync discounts = ServiceLocator.INSTANCE.getAnalytics();
        discounts.currentItem.set(null);
        java.lang.reflect.Field results = DiscountsSync.class.getDeclaredField("results");
        results.setAccessible(true);
        results.set(discounts, BehaviorSubject.create());
        ServiceLocator.getStorage().store(java.util.Collections.emptyList(), new JsonListParser(0, DiscountsData.class));
    }

    /** The enrollment's discounts with the driver's trip count, synced as the profile screen asks for them. */
    private void discountsWithTrips(int trips) throws Exception {
        String guid = AppServices.userData.getDriverGuid();
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/discounts",
                "[{\"is_qualified\":true,\"discounts\":[{\"driver_guid\":\"" + guid + "\",\"trips\":" + trips + "}]}]");
        ServiceLocator.INSTANCE.getAnalytics().refreshResults().timeout(10, TimeUnit.SECONDS)
                .filter(d -> d.getTripCount(guid) == trips).blockingFirst();
    }

    /** The prompt's state as stored (scheduled 4, waiting for trips 3). */
    private static String stored() {
        return ((StorageManager) AppContainer.getInstance().storage).getString("pr_r_u_sc_ti", "");
    }

    private FirstPromptDialog promptOnLaunch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return (FirstPromptDialog) main.get().getSupportFragmentManager().findFragmentByTag("FirstPromptDialog");
    }

    @Test
    public void aDriverWithTenTripsGetsThePromptOnTheNextLaunch() throws Exception {
        discountsWithTrips(12);
        waitFor(() -> stored().contains("\"state\":4"));

        FirstPromptDialog prompt = promptOnLaunch();
        assertTrue(prompt != null && prompt.getDialog() != null && prompt.getDialog().isShowing());
    }

    @Test
    public void aDriverWithFewTripsWaitsAndGetsNoPrompt() throws Exception {
        discountsWithTrips(3);
        waitFor(() -> stored().contains("\"state\":3"));

        assertNull(promptOnLaunch());
    }
}
