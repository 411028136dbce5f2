package com.privilia.policy;

import static com.privilia.policy.RegisteredDriver.shows;
import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import com.targatelematics.targadrive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.FragmentPolicyContactUsLayoutBinding;
import com.privilia.main_activity.tabs.policy.PolicyContactUsFragment;
import unnamed.PolicyDetailsFragment;

/** The policy tab of the main tabs, with the driver's data as the API server stand-in holds it. */
@RunWith(ProviderRunner.class)
public class PolicyTabTest {
    private static final String PHONE = "+34600000031";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
        // The app config that shows the policy tab, the contact-us call button and the claim number and page, fetched as
        // the config sync fetches it.
        driver.serveAppConfig(5, "{\"features\":{\"tabs\":{\"policy\":{\"enabled\":true}}},"
                + "\"settings\":{\"contactFlags\":{\"showContactUs\":true}},"
                + "\"details\":{\"values\":{\"first\":\"+34900300400 \",\"second\":\"https://claims.example.org/new\"}},"
                + "\"ui\":{\"callSupport\":{\"supportPhoneNum\":\"+34900100200\"}}}",
                c -> c.features.tabs.policy.enabled);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
    }

    private static PolicyDetailsFragment policyTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PolicyDetailsFragment) {
                return (PolicyDetailsFragment) f;
            }
        }
        return null;
    }

    @Test
    public void reportAClaimCallsTheConfigsClaimNumberAndOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View claim = policyTab(main).getChildFragmentManager().findFragmentById(R.id.policy_report_claim).requireView();
        shadowOf(Looper.getMainLooper()).idle();

        claim.findViewById(R.id.report_claim_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+34900300400", call.getDataString());

        claim.findViewById(R.id.report_claim_web).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://claims.example.org/new", page.getDataString());
    }

    /** The policy tab's cards end with the screen (each calls through to the fragment's own end); the card's plan info is fetched again. */
    @Test
    public void theInsuranceCardsPlanInfoIsFetchedAgainWhenTheCardGoes() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(policyTab(screen.get()).getChildFragmentManager().findFragmentById(R.id.policy_insurance_card).getView() != null);
        driver.server.received.clear();

        screen.pause().stop().destroy();
        waitFor(() -> driver.server.received.stream().anyMatch(r -> r.path.endsWith("/plan_info")));
    }

    @Test
    public void policyTabShowsTheAgentTheInsuredVehiclesAndTheContactFromTheServer() throws Exception {
        String enrollment = "enrollments/" + AppServices.userData.getPEnIK();
        driver.serverHolds(enrollment + "/vehicles", "[{\"id\":\"v7\",\"name\":\"Van\",\"vin\":\"VF1AB000123456789\"}]");
        driver.serverHolds(enrollment + "/agent", "[{\"id\":\"a1\",\"agent_first_name\":\"Ana\",\"agent_last_name\":\"Ruiz\","
                + "\"office_city\":\"Madrid\",\"office_state\":\"MD\",\"office_phone\":\"+34910000000\"}]");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PolicyDetailsFragment policy = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PolicyDetailsFragment) {
                policy = (PolicyDetailsFragment) f;
            }
        }
        assertTrue(policy != null);
        FragmentManager parts = policy.getChildFragmentManager();
        // The agent card: the agent the server holds for the enrollment.
        View agent = parts.findFragmentById(R.id.policy_agent).requireView();
        waitFor(() -> shows(agent, "Ana Ruiz"));
        assertTrue(shows(agent, "Madrid, MD"));
        // The insured vehicles: one row a vehicle of the enrollment.
        View vehicles = parts.findFragmentById(R.id.policy_vehicles).requireView();
        waitFor(() -> shows(vehicles, "VF1AB000123456789"));
        assertEquals(View.GONE, vehicles.findViewById(R.id.progress_view).getVisibility());
        // Contact us: the config's support number is the card's call button; the config names no other contact.
        FragmentPolicyContactUsLayoutBinding contact = (FragmentPolicyContactUsLayoutBinding) ((PolicyContactUsFragment) parts
                .findFragmentById(R.id.policy_contact_us)).getBinding();
        long shown = java.util.stream.Stream.of(contact.firstButton, contact.secondButton, contact.thirdButton,
                contact.fourthButton, contact.fifthButton).filter(b -> b.getVisibility() == View.VISIBLE).count();
        assertEquals(1, shown);
    }

    /** A newer app config, fetched as the config sync fetches it. */
    private void newConfig(String json) throws Exception {
        driver.serveAppConfig(6, json, c -> c.settings.contactFlags.showContactUs);
    }

    @Test
    public void policyTabListsThePastAccidentsAndItsButtonStartsANewReport() throws Exception {
        newConfig("{\"features\":{\"tabs\":{\"policy\":{\"enabled\":true}}},"
                + "\"settings\":{\"options\":{\"enabled\":true},\"contactFlags\":{\"showContactUs\":true}}}");
        unnamed.MarkerStore store = (unnamed.MarkerStore) unnamed.ServiceLocator.getJobScheduler().boundTo;
        unnamed.MapMarkerData accident = store.createItem(new java.util.Date());
        store.upsertItem(accident);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            PolicyDetailsFragment policy = policyTab(main);
            // The accidents section: the stored report, listed.
            com.privilia.ui.crsh_kit.fragment.PolicyAccidentsFragment accidents = (com.privilia.ui.crsh_kit.fragment
                    .PolicyAccidentsFragment) policy.getChildFragmentManager().findFragmentById(R.id.policy_accidents);
            assertEquals(View.VISIBLE, accidents.requireView().getVisibility());
            assertEquals(1, accidents.accidentsRecycler.getAdapter().getItemCount());

            // The crash kit's entry: a new report, no stored accident named.
            policy.requireView().findViewById(R.id.policy_primary_button).performClick();
            Intent report = shadowOf(main).getNextStartedActivity();
            assertEquals(com.privilia.ui.crsh_kit.CrashKitActivity.class.getName(), report.getComponent().getClassName());
            assertEquals(null, report.getStringExtra("accident_id"));
        } finally {
            store.removeItem(accident.key);
        }
    }

    @Test
    public void contactUsOffersTheConfigsPhoneEmailAndChatChannels() throws Exception {
        newConfig("{\"features\":{\"tabs\":{\"policy\":{\"enabled\":true}}},"
                + "\"settings\":{\"contactFlags\":{\"showContactUs\":true}},"
                + "\"ui\":{\"callSupport\":{\"supportPhoneNum\":\"+34900100200\"},\"contactUsCard\":{\"channels\":{"
                + "\"phone\":{\"enabled\":true,\"content\":\"+34900500600\"},"
                + "\"email\":{\"enabled\":true,\"content\":\"help@insurer.example.org\"},"
                + "\"chat\":{\"enabled\":true,\"content\":\"https://chat.example.org/\"}}}}}");
        // A dialler on the phone.
        android.content.pm.ResolveInfo dialler = new android.content.pm.ResolveInfo();
        dialler.activityInfo = new android.content.pm.ActivityInfo();
        dialler.activityInfo.packageName = "dialler.app";
        dialler.activityInfo.name = "Dialler";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:+34900500600")), dialler);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentPolicyContactUsLayoutBinding contact = (FragmentPolicyContactUsLayoutBinding) ((PolicyContactUsFragment) policyTab(main)
                .getChildFragmentManager().findFragmentById(R.id.policy_contact_us)).getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, contact.thirdButton.getVisibility());

        contact.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@insurer.example.org", mail.getDataString());

        contact.fifthButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://chat.example.org/", shadowOf(main).getNextStartedActivity().getDataString());

        contact.fourthButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+34900500600", call.getDataString());
    }

    /** The first launch after sign-in: the card shows the insured once the drivers sync has stored the drivers. */
    @Test
    public void insuranceCardShowsTheInsuredAndThePolicyNumber() throws Exception {
        // The enrolment's drivers on the server, none stored yet, and its vehicles as the vehicle store fetches them.
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/drivers", "[{\"first_name\":\"Eva\","
                + "\"last_name\":\"Gil\",\"driver_guid\":\"" + AppServices.userData.getDriverGuid() + "\"}]");
        assertEquals(null, ((unnamed.StorageManager) AppContainer.getInstance().storage).getString("p_en_dr__j"));
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/vehicles",
                "[{\"id\":\"v7\",\"name\":\"Van\",\"policy_number\":\"POL-2026-0042\"}]");
        unnamed.VehicleDataSyncManager vehicles = unnamed.ServiceLocator.getSecureStorage();
        vehicles.refresh();
        // The process's vehicle store can hold an earlier test's vehicles: the wait is for this list's.
        waitFor(() -> vehicles.getVehicles() != null && vehicles.getVehicles().stream()
                .anyMatch(v -> v != null && "POL-2026-0042".equals(v.getPolicyNumber())));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View card = policyTab(main).getChildFragmentManager().findFragmentById(R.id.policy_insurance_card).requireView();
            waitFor(() -> shows(card, "Eva Gil"));
            assertTrue(shows(card, "POL-2026-0042"));
        } finally {
            vehicles.clear();
            vehicles.resultLiveData.onNext(java.util.Collections.emptyList());
        }
    }

    /** The agent card's call and e-mail buttons: each shows its word, and a finger's tap on it dials or mails the agent. */
    @Test
    public void theAgentsCallAndEmailButtonsShowTheirWordsAndReachTheAgent() throws Exception {
        driver.serverHolds("enrollments/" + AppServices.userData.getPEnIK() + "/agent", "[{\"id\":\"a1\","
                + "\"agent_first_name\":\"Ana\",\"office_phone\":\"+34910000000\",\"email_addr\":\"ana@agency.example.org\"}]");
        for (Intent app : new Intent[] {new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:+34910000000")),
                new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))}) {
            android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = "an.app";
            info.activityInfo.name = "App";
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(app, info);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            if ("policy".contentEquals(tabs.getMenu().getItem(i).getTitle())) {
                tabs.findViewById(tabs.getMenu().getItem(i).getItemId()).performClick();
            }
        }
        View agent = policyTab(main).getChildFragmentManager().findFragmentById(R.id.policy_agent).requireView();
        waitFor(() -> shows(agent, "Ana"));
        unnamed.AgentCardBinding card = (unnamed.AgentCardBinding) ((com.privilia.main_activity.tabs.policy.PolicyAgentFragment)
                policyTab(main).getChildFragmentManager().findFragmentById(R.id.policy_agent)).getBinding();
        assertTrue(shows((View) card.closeButton.getParent(), "Call"));
        assertTrue(shows((View) card.helpButton.getParent(), "E-mail"));

        tap(agent, card.closeButton);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+34910000000", call.getDataString());

        tap(agent, card.helpButton);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("ana@agency.example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** A finger's tap at the middle of the target (its word lies there), given to the card as the screen gives it. */
    private static void tap(View card, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        card.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
