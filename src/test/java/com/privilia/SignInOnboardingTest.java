package com.privilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import apistandin.ApiServerStandIn;
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity;
import com.privilia.intsdk.SdkConfigManager;
import com.targatelematics.targadrive.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privilia.core.driving.TripRecordingTest;
import unnamed.ActiveSessionDao;
import unnamed.AppBootstrap;
import unnamed.StorageFolder;
import unnamed.TripDataExporter;
import unnamed.HomeFragment;
import unnamed.AppServices;
import unnamed.LaunchRouter;
import unnamed.PermissionsFragment;
import com.privilia.main_activity.MainActivity;
import unnamed.ItemStoreHolder;
import unnamed.ObservableBase;
import unnamed.TermsScreen;
import unnamed.VerifyCodeFragment;
import unnamed.ViewBindingBase2;
import unnamed.ViewController;

/** Sign-in through the onboarding screens against the API server stand-in. */
@RunWith(ProviderRunner.class)
public class SignInOnboardingTest {
    private ApiServerStandIn server;
    private ActivityController<OnboardingActivity> screen;

    @Before
    public void startServer() throws Exception {
        // A spinner fires its selection listener only when the selection changes, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = new ApiServerStandIn(0);
        server.start();
        // The licence asset names 127.0.0.1:8080; the test's server listens on a free port.
        Field prod = SdkConfigManager.getInstance().config.getClass().getDeclaredField("prodEnvironment");
        prod.setAccessible(true);
        prod.set(SdkConfigManager.getInstance().config, server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.stop();
        // The SDK's session controller and its session store are one per process: a session this test's sign-in
        // stored is held still, for the tests after it.
        ObservableBase.getSessionManager2().holder = null;
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                ((ActiveSessionDao) ItemStoreHolder.storeLazy.getValue()).database.clearAllTables()).get();
    }

    /** Up to 20 s: the sign-in's calls and the session's set-up run off the main thread, slower on a loaded CI machine. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private Object verificationId() throws Exception {
        return ((Map<?, ?>) field(server, "verifications")).keySet().iterator().next();
    }

    private String smsCode() throws Exception {
        Object verification = ((Map<?, ?>) field(server, "verifications")).values().iterator().next();
        return (String) field(verification, "code");
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Get started: gives the phone number screen, its country chosen from the SIM. */
    private ViewController openNumberScreen() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("es");
        screen = Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity activity = screen.get();
        activity.findViewById(R.id.button_get_started).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment login = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(login instanceof ViewController);
        return (ViewController) login;
    }

    /** Get started, then the phone number in the chosen country: gives the SMS code screen. */
    private VerifyCodeFragment openCodeScreen(String number) throws Exception {
        openNumberScreen();
        OnboardingActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.login_phone_number)).setText(number);
        activity.findViewById(R.id.login_sign_in).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VerifyCodeFragment);
        return (VerifyCodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void typeCode(VerifyCodeFragment verify, String code) {
        for (int i = 0; i < 4; i++) {
            verify.codeFields[i].setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void getStartedAndPhoneNumberOpenTheSmsCodeScreen() throws Exception {
        VerifyCodeFragment verify = openCodeScreen("600000001");

        // The screen got the verification the server issued for the number in the chosen country's form.
        assertEquals("+34600000001", verify.requireArguments().getString("phone_num"));
        assertEquals(verificationId(), verify.requireArguments().getString("verification_id"));
        assertEquals(server.baseUrl(), AppServices.getStorageManager().getString("stack_storage", ""));
    }

    @Test
    public void theSmsCodeSignsInAndTheTermsThenMainTabsFollow() throws Exception {
        VerifyCodeFragment verify = openCodeScreen("600000002");
        OnboardingActivity activity = screen.get();
        typeCode(verify, smsCode());

        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TermsScreen);
        // The terms step loads the terms that the app config in use names (the bundled one: no server config was fetched).
        String terms = new JSONObject(new String(activity.getAssets().open("app_cnf.json").readAllBytes()))
                .getJSONObject("data").getJSONObject("urls").getString("termsOfUseUrl");
        TermsScreen termsStep = (TermsScreen) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(terms, shadowOf(termsStep.webView).getLastLoadedUrl());
        ApiServerStandIn.Received code = server.received.stream().filter(r -> r.path.startsWith("verify/")).findFirst().get();
        assertEquals("POST", code.method);
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("activate")));
        // The activated driver is the stored session.
        assertEquals(AppServices.userData.getDriverId(), ObservableBase.getSessionManager2().getActiveSession().driverId);
        // The user id the activation's token carries is stored (trip ids, trips/tags and the push token send it as iid).
        assertTrue(AppServices.getUserData().getUserId() > 1000);

        // The permission step opens without an uncaught error (on a device one ends the app).
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            activity.findViewById(R.id.terms_agree_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        // The consent is logged with the terms shown.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("temrs_accept: terms:" + terms)));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PermissionsFragment);
        assertTrue(LaunchRouter.isRegistered());

        // The driver allows the permissions and taps continue: the finish step asks for a geo update, and onboarding
        // hands on to the main screen and closes.
        allowAllAndContinue(activity);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("debug: geo upd - activate")));
        assertTrue(activity.isFinishing());
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // The main screen opens the tabs the bundled app config enables (no server config was fetched), on home:
        // more, with the account, the settings and the info pages, has its place in a bar of five.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertTrue(!main.isFinishing());
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next == null || !OnboardingActivity.class.getName().equals(next.getComponent().getClassName()));
        android.view.Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(5, tabs.size());
        assertEquals("home trips vehicles policy more", tabs.getItem(0).getTitle() + " " + tabs.getItem(1).getTitle()
                + " " + tabs.getItem(2).getTitle() + " " + tabs.getItem(3).getTitle() + " " + tabs.getItem(4).getTitle());
        Fragment home = main.mAdapter.getItem(0);
        assertTrue(home instanceof HomeFragment && home.isResumed() && home.getView() != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePermissionStepShowsEachTextSwitchAndButtonBelowTheBarWithItsWords() throws Exception {
        OnboardingActivity activity = openPermissionStep("600000006");

        View step = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        Rect bar = bounds(step.findViewById(R.id.action_bar));
        List<TextView> shown = new ArrayList<>();
        collectShown(step, shown);
        // The explanation, the five permission switches (this SDK has every row) and continue (the location popup
        // shows when the flow reaches background location): each with its words, below the bar, none over another.
        assertEquals(7, shown.size());
        for (int i = 0; i < shown.size(); i++) {
            Rect rect = bounds(shown.get(i));
            assertTrue(shown.get(i).getText().length() > 0);
            assertTrue(rect.top >= bar.bottom && rect.height() > 0);
            for (int j = 0; j < i; j++) {
                assertTrue(!Rect.intersects(rect, bounds(shown.get(j))));
            }
        }
    }

    /** A new user signs in with the phone's SMS code and agrees to the terms: the permission step is shown. */
    private OnboardingActivity openPermissionStep(String phone) throws Exception {
        VerifyCodeFragment verify = openCodeScreen(phone);
        OnboardingActivity activity = screen.get();
        typeCode(verify, smsCode());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TermsScreen);
        activity.findViewById(R.id.terms_agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Every permission the app asks for is allowed, then continue is tapped. */
    private static void allowAllAndContinue(OnboardingActivity activity) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        activity.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new driver's first drive, in the process that signed in: its start loaded no core config (the SDK's gate was
     * shut then) and set up no session (none was stored). The activation sets the session up, so once onboarding is
     * done the car kit's connection starts the detection and the drive is recorded and listed, with no restart.
     */
    @Test
    public void aDriveRightAfterOnboardingIsRecordedWithoutARestart() throws Exception {
        // As in a process whose start found no session: no core config loaded, no session set up (an earlier test
        // of this JVM may have done either).
        AppServices.getConfigController().primary = null;
        AppBootstrap.INSTANCE.setInitialized(false);
        allowAllAndContinue(openPermissionStep("600000008"));
        try {
            TripRecordingTest.detectFromBluetooth();
            TripRecordingTest.drive(0, 60);
            TripRecordingTest.stopAndWaitForTheEnd();
            assertEquals(1, AppServices.getTripStorageRepo().collectTrips().size());
        } finally {
            TripRecordingTest.carKit(android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED);
            // The trip lives on in this JVM's files: later tests start without it.
            for (java.io.File zip : new java.io.File(TripDataExporter.buildPath(StorageFolder.ZIP_CONTENT, "")).listFiles()) {
                zip.delete();
            }
        }
    }

    private static void collectShown(View view, List<TextView> shown) {
        if (!view.isShown() || view.getId() == R.id.action_bar) {
            return;
        }
        if (view instanceof TextView) {
            shown.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void continueOnThePermissionStepAsksForEachPermissionAndTheAnswersLeadToTheMainScreen() throws Exception {
        OnboardingActivity activity = openPermissionStep("600000007");
        ViewBindingBase2 step = (ViewBindingBase2) ((PermissionsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).requireBinding();

        // Nothing is granted: continue asks Android for the first permission, and the driver allows each one asked
        // for, as the platform answers (the step pauses under the request and resumes after the answer).
        activity.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Application app = RuntimeEnvironment.getApplication();
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request == null) {
                // No request is out: background location waits on the location popup, whose allow button asks.
                assertEquals(View.VISIBLE, step.overlayLayout.getVisibility());
                assertTrue(step.popupText.isShown());
                step.locationChoiceButton.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            asked.add(String.join(" ", names));
            shadowOf(app).grantPermissions(names);
            screen.pause();
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            screen.resume();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("android.permission.READ_PHONE_STATE", "android.permission.ACTIVITY_RECOGNITION",
                "android.permission.BLUETOOTH_SCAN android.permission.BLUETOOTH_CONNECT",
                "android.permission.POST_NOTIFICATIONS",
                "android.permission.ACCESS_FINE_LOCATION android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION"), asked);
        // Every permission is allowed: onboarding hands on to the main screen and closes.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCodeScreensEditPencilGoesBackToTheNumber() throws Exception {
        VerifyCodeFragment verify = openCodeScreen("600000005");
        OnboardingActivity activity = screen.get();

        verify.requireView().findViewById(R.id.verify_phone_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ViewController);
        assertEquals("600000005", ((EditText) activity.findViewById(R.id.login_phone_number)).getText().toString());
    }

    /** The code screen's resend control shows its words; a tap asks the server for a new code, which the screen then checks. */
    @Test
    public void theResendControlShowsItsWordsAndATapSendsANewCode() throws Exception {
        VerifyCodeFragment verify = openCodeScreen("600000008");
        TextView resend = verify.requireView().findViewById(R.id.button_resend_code);
        assertTrue(resend.isShown() && resend.getText().length() > 0);
        Object first = verificationId();

        resend.performClick();
        waitFor(() -> !first.equals(verify.verifier.secondary));
        List<ApiServerStandIn.Received> sent = server.received.stream().filter(r -> r.path.equals("verify")).toList();
        assertEquals(2, sent.size());
        assertEquals("+34600000008", new JSONObject(sent.get(1).bodyText()).getString("phone_num"));
        assertTrue(((Map<?, ?>) field(server, "verifications")).containsKey(verify.verifier.secondary));
    }

    @Test
    public void theInactiveLoginButtonOfAnEmptyNumberSendsNothing() throws Exception {
        ViewController login = openNumberScreen();
        ((EditText) screen.get().findViewById(R.id.login_phone_number)).setText("");

        screen.get().findViewById(R.id.login_sign_in).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.signInEnabled);
        assertTrue(server.received.stream().noneMatch(r -> r.path.equals("verify")));
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof ViewController);
    }

    @Test
    public void aCodeWithAnEmptyFieldIsNotSentAndTheEmptyFieldTakesTheFocus() throws Exception {
        VerifyCodeFragment verify = openCodeScreen("600000004");
        String right = smsCode();
        verify.codeFields[0].setText(right.substring(0, 1));
        verify.codeFields[1].setText(right.substring(1, 2));
        verify.codeFields[3].setText(right.substring(3, 4));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(verify.codeFields[2].hasFocus());
        assertTrue(server.received.stream().noneMatch(r -> r.path.startsWith("verify/")));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheFieldsAreCleared() throws Exception {
        VerifyCodeFragment verify = openCodeScreen("600000003");
        String right = smsCode();
        typeCode(verify, right.equals("0000") ? "1111" : "0000");

        waitFor(() -> verify.codeFields[3].getText().length() == 0);
        assertTrue(server.received.stream().noneMatch(r -> r.path.equals("activate")));
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof VerifyCodeFragment);
    }
}
