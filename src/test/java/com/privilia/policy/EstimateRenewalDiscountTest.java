package com.privilia.policy;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import com.privilia.main_activity.tabs.home.renewal.EstimateRenewalDiscountActivity;
import com.privilia.main_activity.tabs.home.renewal.RenewalPreviewFragment;
import com.privilia.main_activity.tabs.home.renewal.RenewalQualifyingFragment;
import com.targatelematics.targadrive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.privilia.bestdriver.data.model.DiscountPreviewData;
import unnamed.AppServices;
import unnamed.JsonListParser;
import unnamed.QualifierMode;
import unnamed.DiscountPreviewRepository;
import unnamed.ServiceLocator;

/** The estimated renewal discount screen, opened as the main tabs open it from the qualified-discount notification. */
@RunWith(ProviderRunner.class)
public class EstimateRenewalDiscountTest {
    private static final String PHONE = "+34600000032";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    @Test
    public void qualifiedDiscountNotificationOpensTheEstimateWithTheServersPreview() throws Exception {
        // The enrollment's discount preview as the server holds it, synced to the app's storage as its sync does.
        String previewPath = "enrollments/" + AppServices.userData.getPEnIK() + "/drivers/null/discount_preview";
        driver.serverHolds(previewPath, "[{\"discount_state\":\"stabilized\",\"celebrate\":true}]");
        DiscountPreviewRepository previews = (DiscountPreviewRepository) ServiceLocator.discountPreviewRepository.getValue();
        previews.requestSync(false);
        waitFor(() -> ServiceLocator.getStorage().load(new JsonListParser(0, DiscountPreviewData.class)) != null);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notif_extra_qlf_discnt", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        Intent estimate = shadowOf(main).getNextStartedActivity();
        assertEquals(EstimateRenewalDiscountActivity.class.getName(), estimate.getComponent().getClassName());

        EstimateRenewalDiscountActivity screen = Robolectric.buildActivity(EstimateRenewalDiscountActivity.class, estimate)
                .setup().get();
        RenewalPreviewFragment preview = (RenewalPreviewFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.renewal_preview);
        RenewalQualifyingFragment qualifying = (RenewalQualifyingFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.renewal_qualifying);
        assertTrue(qualifying.getView() != null);
        // The preview card is bound to the stored preview, the qualifying card to the drivers' model.
        waitFor(() -> preview.getBinding().data != null);
        assertTrue(preview.getBinding().data.isCelebrate());
        assertEquals(QualifierMode.STABILIZED, preview.getBinding().statusData);
        assertTrue(qualifying.getBinding().viewModel != null);
    }
}
