package com.privilia.policy;

import static com.privilia.policy.RegisteredDriver.shows;
import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import apistandin.ApiServerStandIn;
import com.google.android.gms.maps.model.LatLng;
import com.privilia.MapStandIn;
import com.privilia.common_workers.SurveyFetchWorker;
import com.privilia.utils.SurveyManager;
import com.privilia.views.PercentageBarView;
import com.privilia.ProviderRunner;
import com.privilia.bestdriver.data.model.DiscountsData;
import com.privilia.bestdriver.data.model.DistractionData;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.engagement.EngagementActivity;
import com.privilia.intsdk.model.data.DrvLocation;
import com.privilia.main_activity.MainActivity;
import com.privilia.main_activity.tabs.home.alerts.HomeAlertsFragment;
import com.targatelematics.targadrive.R;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.privilia.plan_info.plans.PAYDPlan;
import com.privilia.plan_info.plans.Status;
import com.privilia.plan_info.plans.SubmissionType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import unnamed.AlertViewModel;
import unnamed.AlertsHolder;
import unnamed.AlertsHolderViewModel;
import unnamed.AppContainer;
import unnamed.AppServices;
import unnamed.CampaignFragment;
import unnamed.DiscountCardBinding;
import unnamed.DiscountsSync;
import unnamed.DrivingTipFragment;
import unnamed.DistractionDataSync;
import unnamed.DistractionFragment;
import unnamed.EligibilityStatus;
import unnamed.EventEmitter;
import unnamed.HomeDiscountFragment;
import unnamed.HomeDistractionBinding;
import unnamed.HomeFragment;
import unnamed.HomeRewardsFragment;
import unnamed.LastLocationFragment;
import unnamed.OdometerReminder;
import com.privilia.plan_info.PlansInfoData;
import unnamed.DateUtils;
import unnamed.RoundDiscountFragment;
import unnamed.ServiceLocator;
import unnamed.StorageManager;
import unnamed.TripsScoreFragment;
import unnamed.VehicleType;

/** The home tab of the main tabs and the main screen's in-app update check, for a registered driver. */
@RunWith(ProviderRunner.class)
public class HomeTabTest {
    private static final String PHONE = "+34600000041";
    private RegisteredDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new RegisteredDriver(PHONE);
    }

    @After
    public void stopServer() throws Exception {
        driver.signOut();
        // The discounts and the distraction week the cards loaded stay in the process-wide syncs: they are dropped.
        DiscountsSync discounts = ServiceLocator.INSTANCE.getAnalytics();
        discounts.clearPendingItem();
        DistractionDataSync week = (DistractionDataSync) ServiceLocator.INSTANCE.getDistractionDataSyncLazy().getValue();
        week.clearCache();
        ((EventEmitter<?>) RegisteredDriver.field(week, "resultLiveData")).getLatest().set(null);
        StorageManager lists = (StorageManager) RegisteredDriver.field(week.syncStorage, "prefs");
        lists.remove("sync_list_" + DiscountsData.class.getName());
        lists.remove("sync_list_" + DistractionData.class.getName());
    }

    @Test
    public void theUpdateCheckWithNoStoreEndsAsAFailedCheck() throws Exception {
        // The server's config offers flexible updates; on the JVM Play Core reaches no store.
        driver.serveAppConfig(3, "{\"features\":{\"tabs\":{\"home\":{\"enabled\":true}}},"
                + "\"settings\":{\"appUpdate\":{\"flexible_enabled\":true}}}",
                c -> c.settings.appUpdate.flexibleEnabled);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.type == Log.ERROR
                && l.msg.equals("requestUpdateInfo failed")));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void aFetchedSurveyIsPromptedOnTheMainScreenOfAHealthyDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device with every permission and setting the compliance rules check in order: the survey is the only
        // property that can be raised.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setIsScanAlwaysAvailable(true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The location the main screen gets is checked against the core config (as the detection tests load it).
        AppServices.getConfigController().loadCoreConfig();
        try {
            // No delay between displays: only the prompt's raise keeps a launch to one invite.
            driver.server.putRawReply("surveys", "{\"data\":{\"id\":\"s2\",\"title\":\"How was your week?\",\"body\":\"Tell us\","
                    + "\"yes_button_caption\":\"Yes\",\"no_button_caption\":\"No\",\"max_num_displays\":2}}");
            app.getApplicationInfo().processName = app.getPackageName(); // as a device names it (see BackgroundWorkTest)
            WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(SurveyFetchWorker.class));
            waitFor(() -> SurveyManager.getSurveyData(app) != null);

            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && RegisteredDriver.shows(d.getWindow().getDecorView(), "How was your week?")));
            // One launch, one invite: the state that each new listener of the compliance monitor hears again raises
            // nothing new.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                    && RegisteredDriver.shows(d.getWindow().getDecorView(), "How was your week?")).count());
            assertEquals(1, app.getSharedPreferences("survey_pref", Context.MODE_PRIVATE).getInt("displayed_count_key", 0));
        } finally {
            shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(false);
        }
    }

    /** The main tabs on the home tab, as the launch of a registered driver opens them with the home tab enabled. */
    private HomeFragment openHome() throws Exception {
        return openHome("{}");
    }

    private HomeFragment openHome(String settings) throws Exception {
        return (HomeFragment) launch(settings).get().mAdapter.getItem(0);
    }

    /** The main screen's launch as openHome makes it, handed back for leaving and resuming it. */
    private ActivityController<MainActivity> launch(String settings) throws Exception {
        driver.serveAppConfig(3, "{\"features\":{\"tabs\":{\"home\":{\"enabled\":true}}},"
                + "\"settings\":" + settings + "}", c -> c.features.tabs.home.enabled);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static EligibilityStatus rewardsState(HomeFragment home) {
        HomeRewardsFragment rewards = (HomeRewardsFragment) home.getChildFragmentManager().findFragmentById(R.id.home_rewards_card);
        return (EligibilityStatus) rewards.getBinding().rewardsViewModel.getRewardsState().getValue();
    }

    private static String enrollment() {
        return "enrollments/" + AppServices.getStorageManager().getString("p_en_i_k", null);
    }

    @Test
    public void theDiscountAndRewardsCardsShowTheServersDiscounts() throws Exception {
        String guid = AppServices.userData.getDriverGuid();
        driver.serverHolds(enrollment() + "/discounts", "[{\"is_qualified\":true,\"description\":\"Safe driving this month\","
                + "\"info\":\"Counted over 30 days\",\"discounts\":[{\"driver_guid\":\"other\",\"discount_exact\":3},"
                + "{\"driver_guid\":\"" + guid + "\",\"discount_exact\":12.5}]}]");

        HomeFragment home = openHome();
        Fragment card = home.getChildFragmentManager().findFragmentById(R.id.home_discount_card);
        assertTrue(card instanceof HomeDiscountFragment);
        DiscountCardBinding binding = ((HomeDiscountFragment) card).getBinding();
        waitFor(() -> "12.5%".contentEquals(binding.discountValue.getText()));
        assertEquals("Safe driving this month", binding.explanationLabel.getText().toString());
        // The server's info text is the card's explainer popup, behind the card's info icon.
        assertTrue(binding.headerView.showInfoIcon);
        assertEquals("Counted over 30 days", ((HomeDiscountFragment) card).mPopUpExplanation.message.getText().toString());

        // The round discount card's ring holds the same driver's discount.
        RoundDiscountFragment round = (RoundDiscountFragment) home.getChildFragmentManager().findFragmentById(R.id.home_round_discount_card);
        waitFor(() -> round.data.getDiscountValue().doubleValue() == 12.5);

        // The server says the driver qualifies: the rewards card leaves its progress for its pages.
        HomeRewardsFragment rewards = (HomeRewardsFragment) home.getChildFragmentManager().findFragmentById(R.id.home_rewards_card);
        waitFor(() -> rewards.getBinding().rewardsViewModel.getRewardsState().getValue() == EligibilityStatus.ELIGIBLE);
        assertEquals(View.VISIBLE, rewards.getBinding().viewPager.getVisibility());
        assertEquals(View.GONE, rewards.getBinding().progressBar.getVisibility());
    }

    /** The discount card's explainer opens from its info icon only, not as the card shows the server's discount. */
    @Test
    public void theDiscountExplainerStaysClosedUntilItsInfoIconIsTapped() throws Exception {
        driver.serverHolds(enrollment() + "/discounts", "[{\"is_qualified\":true,\"info\":\"Counted over 30 days\",\"discounts\":"
                + "[{\"driver_guid\":\"" + AppServices.userData.getDriverGuid() + "\",\"discount_exact\":12.5}]}]");
        HomeDiscountFragment card = (HomeDiscountFragment) openHome().getChildFragmentManager().findFragmentById(R.id.home_discount_card);
        waitFor(() -> "12.5%".contentEquals(card.getBinding().discountValue.getText()));
        assertTrue(card.mPopUpExplanation.popup == null || !card.mPopUpExplanation.popup.isShowing());
    }

    @Test
    public void afterLeavingAndResumingTheAppTheCardsFollowTheServersNewDiscounts() throws Exception {
        String record = "[{\"is_qualified\":%b,\"discounts\":[{\"driver_guid\":\"" + AppServices.userData.getDriverGuid()
                + "\",\"discount_exact\":%s}]}]";
        driver.serverHolds(enrollment() + "/discounts", String.format(record, false, "6.5"));
        ActivityController<MainActivity> main = launch("{}");
        HomeFragment home = (HomeFragment) main.get().mAdapter.getItem(0);
        DiscountCardBinding discount = ((HomeDiscountFragment) home.getChildFragmentManager().findFragmentById(R.id.home_discount_card)).getBinding();
        RoundDiscountFragment round = (RoundDiscountFragment) home.getChildFragmentManager().findFragmentById(R.id.home_round_discount_card);
        waitFor(() -> "6.5%".contentEquals(discount.discountValue.getText()) && round.data.getDiscountValue().doubleValue() == 6.5
                && rewardsState(home) != null);
        assertTrue(rewardsState(home) != EligibilityStatus.ELIGIBLE);

        // While the driver is away the server's record changes: the driver qualifies. Back in the app, the refresh
        // of the resume reaches every card.
        driver.serverHolds(enrollment() + "/discounts", String.format(record, true, "11.75"));
        main.pause().stop();
        main.restart().start().resume();
        waitFor(() -> "11.75%".contentEquals(discount.discountValue.getText()));
        waitFor(() -> round.data.getDiscountValue().doubleValue() == 11.75 && rewardsState(home) == EligibilityStatus.ELIGIBLE);
    }

    @Test
    public void aDriverWhoSignsInAfterAnotherGetsNoneOfTheFormerDriversDiscounts() throws Exception {
        driver.serverHolds(enrollment() + "/discounts", "[{\"is_qualified\":true,\"discounts\":[{\"driver_guid\":\""
                + AppServices.userData.getDriverGuid() + "\",\"discount_exact\":12.5}]}]");
        ActivityController<MainActivity> former = launch("{}");
        HomeFragment formerHome = (HomeFragment) former.get().mAdapter.getItem(0);
        waitFor(() -> rewardsState(formerHome) == EligibilityStatus.ELIGIBLE);
        former.pause().stop().destroy();
        Thread.sleep(300); // the screen's other discounts requests are answered
        shadowOf(Looper.getMainLooper()).idle();

        // Another driver signs in on this phone; the server holds no discounts for them. (On a device the sign-in's wipe
        // empties the preferences the stored lists are in; under Robolectric each test's application has its own, and
        // the process-wide sync store keeps the first test's: its list is dropped here.)
        driver.signOut();
        ((StorageManager) RegisteredDriver.field(ServiceLocator.getStorage(), "prefs")).remove("sync_list_" + DiscountsData.class.getName());
        driver = new RegisteredDriver("+34600000042");
        HomeFragment home = openHome();
        ApiServerStandIn server = driver.server;
        waitFor(() -> rewardsState(home) != null && server.received.stream().anyMatch(r -> r.path.endsWith("/discounts")));
        Thread.sleep(300); // the server's answer (none) is handled
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EligibilityStatus.NONE, rewardsState(home));
        HomeDiscountFragment discount = (HomeDiscountFragment) home.getChildFragmentManager().findFragmentById(R.id.home_discount_card);
        assertNull(discount.getBinding().viewModel.errorLiveData.getValue());
        RoundDiscountFragment round = (RoundDiscountFragment) home.getChildFragmentManager().findFragmentById(R.id.home_round_discount_card);
        assertEquals(0, round.data.getDiscountValue().signum());
    }

    @Test
    public void aMainScreenLaunchWhileDiscountsAreHeldRaisesNoErrorOnTheMainThread() throws Exception {
        driver.serverHolds(enrollment() + "/discounts", "[{\"is_qualified\":false,\"trip_tracker_description\":\"Drive to qualify\","
                + "\"discounts\":[{\"driver_guid\":\"" + AppServices.userData.getDriverGuid() + "\",\"discount_exact\":4,\"trips\":3}]}]");
        ActivityController<MainActivity> first = launch("{}");
        waitFor(() -> ServiceLocator.INSTANCE.getAnalytics().currentItem.get() != null);
        first.pause().stop().destroy();

        // The next launch's cards start from the held discounts; on a device an uncaught error ends the app.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (thread == Looper.getMainLooper().getThread()) {
                crashes.add(error);
            }
        });
        try {
            HomeFragment home = openHome();
            DiscountCardBinding discount = ((HomeDiscountFragment) home.getChildFragmentManager().findFragmentById(R.id.home_discount_card)).getBinding();
            waitFor(() -> "4%".contentEquals(discount.discountValue.getText()));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aTapOnTheCampaignCardOpensTheChallenges() throws Exception {
        CampaignFragment card = (CampaignFragment) openHome().getChildFragmentManager().findFragmentById(R.id.home_campaign_card);
        card.getBinding().cardCont.performClick();
        assertEquals(EngagementActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theScoreCardShowsTheStoredScores() throws Exception {
        // The driver's stats as the stats update stores the server's reply.
        AppServices.getStorageManager().putString("p_st_ke", "{\"trips\":3,\"days_with_trips\":2,\"total_mileage\":42.0,"
                + "\"scores\":[{\"title\":\"driving\",\"me\":80,\"group\":60,\"show\":1}]}", false);

        Fragment card = openHome().getChildFragmentManager().findFragmentById(R.id.home_score_card);
        assertTrue(card instanceof TripsScoreFragment);
        String title = card.getString(R.string.score_label_driving_title);
        waitFor(() -> title.contentEquals(((TripsScoreFragment) card).binding().headerSection.headerView.headerTitleView.getText()));
    }

    @Test
    public void theDistractionCardsRefreshButtonFetchesTheServersNewWeek() throws Exception {
        String week = "[{\"overall_score\":%d,\"week_of\":\"2026-12-14\",\"weekly_stats\":[{\"driver_guid\":\""
                + AppServices.userData.getDriverGuid() + "\",\"has_trips\":true,\"trips\":4,\"leaderboard_score\":70}]}]";
        driver.serverHolds(enrollment() + "/weekly_stats", String.format(week, 83));
        DistractionFragment card = (DistractionFragment) openHome().getChildFragmentManager().findFragmentById(R.id.home_distraction_card);
        waitFor(() -> card.getView() != null && shows(card.getView(), "83"));
        HomeDistractionBinding binding = card.getBinding();
        assertEquals(card.getString(R.string.home_screen_distraction_title), binding.card.title);
        // The driver's row (their score), the national average bar and the last update are drawn.
        waitFor(() -> binding.container.getChildCount() == 1);
        assertEquals(0.7f, ((PercentageBarView) binding.container.getChildAt(0)).getPercent(), 0.001f);
        assertEquals(0.83f, binding.nationalAverageBar.getPercent(), 0.001f);
        assertTrue(binding.updateText.isShown() && binding.updateText.getText().toString().startsWith("Last update: "));

        // The server's week changed: the card's button fetches it again.
        driver.serverHolds(enrollment() + "/weekly_stats", String.format(week, 91));
        assertEquals(card.getString(R.string.home_screen_distraction_refresh_button), binding.clickTarget.getText().toString());
        binding.clickTarget.performClick();
        waitFor(() -> shows(card.getView(), "91"));
    }

    @Test
    public void theDistractionCardsRefreshButtonOfflineShowsTheNetworkErrorPopup() throws Exception {
        DistractionFragment card = (DistractionFragment) openHome().getChildFragmentManager().findFragmentById(R.id.home_distraction_card);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        card.getBinding().clickTarget.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && shows(popup.getWindow().getDecorView(), card.getString(R.string.no_internet_error_message_title)));
    }

    @Test
    public void theDistractionCardsInfoIconOpensItsExplainer() throws Exception {
        DistractionFragment card = (DistractionFragment) openHome().getChildFragmentManager().findFragmentById(R.id.home_distraction_card);
        View icon = card.getBinding().card.findViewById(R.id.info_icon);
        assertTrue(icon.isShown() && icon.isEnabled());
        icon.performClick();
        assertTrue(card.distractionPopup.parent.isShowing());
        card.distractionPopup.parent.dismiss();
    }

    @Test
    public void theAlertsCardHandsTheDevicesComplianceIssuesToTheMainScreen() throws Exception {
        HomeFragment home = openHome();
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.home_alerts_card) instanceof HomeAlertsFragment);
        // On the JVM the app holds none of the location permissions: the compliance check finds issues, which the card
        // hands to the main screen's shared alerts.
        AlertsHolder alerts = new ViewModelProvider(home.requireActivity()).get(AlertsHolderViewModel.class).getAlertsHolder();
        waitFor(() -> alerts.getAlerts().getValue() != null && !alerts.getAlerts().getValue().isEmpty());
        // The card shows each issue's alert, the first with its title.
        HomeAlertsFragment card = (HomeAlertsFragment) home.getChildFragmentManager().findFragmentById(R.id.home_alerts_card);
        String title = new AlertViewModel(home.requireActivity(), alerts.getAlerts().getValue().get(0), ServiceLocator.getCoreHelper()).title;
        assertEquals(alerts.getAlerts().getValue().size(), card.getBinding().alertsList.getChildCount());
        assertTrue(shows(card.getBinding().alertsList, title));
    }

    @Test
    public void theTipCardGetsATipForTheRecentTripsDrivingProblem() throws Exception {
        BaseTripData trip = new BaseTripData(System.currentTimeMillis() - 3_600_000L, System.currentTimeMillis() - 3_000_000L,
                System.currentTimeMillis() - 3_600_000L, 5.0, null, 0);
        trip.setTipCategory("brake");
        AppServices.getTripStorageRepo().saveTrip(trip, false);

        HomeFragment home = openHome("{\"tipsConfig\":{\"enabled\":true,\"analyze_trips_count\":3,\"analyze_interval_sec\":86400}}");
        DrivingTipFragment card = (DrivingTipFragment) home.getChildFragmentManager().findFragmentByTag(DrivingTipFragment.TAG);
        // The card shows the bundled tip (assets/tips) of the trips' problem.
        waitFor(() -> card.getView() != null && shows(card.getView(), "Brake early and softly"));
        assertTrue(shows(card.getView(), "Keep a safe gap to the car ahead so you can slow down gradually instead of braking hard."));
    }

    @Test
    public void theBannerPromptsForTheOdometerReadingAPlanIsDue() throws Exception {
        // A vehicle whose pay-as-you-drive plan was due a reading two hours ago, past the reminder's hour (the server's
        // app config turns the reminder on).
        PAYDPlan plan = new PAYDPlan("PAYD", Status.ACTIVE, new Date(System.currentTimeMillis() - 7_200_000L), SubmissionType.PERIODICALLY);
        AppServices.getStorageManager().putString("p_plan_info_conn__j", DateUtils.getGson().toJson(new PlansInfoData(null, plan)), false);
        driver.serverHolds(enrollment() + "/vehicles", "[{\"id\":\"v1\",\"details\":{\"make\":\"Seat\"},\"image\":{}}]");
        try {
            HomeFragment home = openHome("{\"odometerReading\":{\"enabled\":true,\"notification_interval_start_offset_sec\":3600}}");
            String prompt = home.getString(R.string.odometer_submission_prompt_title);
            waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.banner_container).getView() != null
                    && shows(home.getChildFragmentManager().findFragmentById(R.id.banner_container).getView(), prompt));
        } finally {
            ((OdometerReminder) AppContainer.getInstance().odometerService).odometerConfig.enabled = false;
            AppServices.getStorageManager().remove("p_plan_info_conn__j");
            ServiceLocator.getSecureStorage().resultLiveData.onNext(Collections.emptyList());
        }
    }

    @Test
    public void theLastLocationCardShowsWhereTheLastTripEndedAndNavigatesThere() throws Exception {
        long start = 1_700_000_000_000L;
        BaseTripData earlier = new BaseTripData(start - 86_400_000L, start - 86_000_000L, start - 86_400_000L, 5.0, null, 0);
        earlier.setDrvLocations(new java.util.ArrayList<>(java.util.List.of(new DrvLocation(41.0, 2.0))));
        BaseTripData last = new BaseTripData(start, start + 600_000L, start, 5.0, null, 0);
        last.setDrvLocations(new java.util.ArrayList<>(java.util.List.of(new DrvLocation(41.3851, 2.1734))));
        last.setType(VehicleType.DRIVER);
        AppServices.getTripStorageRepo().saveTrip(last, false);
        AppServices.getTripStorageRepo().saveTrip(earlier, false);

        LastLocationFragment card = (LastLocationFragment) openHome().getChildFragmentManager()
                .findFragmentById(R.id.home_last_location_card);
        MapStandIn map = new MapStandIn();
        card.onMapReady(map.map); // Play services hands the card its map
        waitFor(() -> !map.markers.isEmpty());
        // A driver's trip ended at a parking place.
        String title = card.getString(R.string.parking_location_card_parking_location_label);
        assertEquals(new LatLng(41.3851, 2.1734), map.markers.get(0).getPosition());
        assertEquals(title, map.markers.get(0).getTitle());
        assertEquals(title, card.getBinding().cardView.title);

        // The card's bottom bar navigates there in the maps app.
        ((ViewGroup) card.getBinding().cardView.findViewById(R.id.card_bottom_bar_container)).getChildAt(0).performClick();
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        assertEquals("google.navigation:q=41.3851,2.1734", navigation.getDataString());
    }
}
