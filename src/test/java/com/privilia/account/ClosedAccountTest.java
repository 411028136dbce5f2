package com.privilia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import com.privilia.ui.activities.closeAccount.ClosedAccountActivity;
import com.targatelematics.targadrive.R;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppServices;
import unnamed.NetworkManager;
import unnamed.RequestType2;
import unnamed.SessionManager2;

/** The account-closed / session-ended screen: the server's stored message, else the local texts by the stored code. */
@RunWith(ProviderRunner.class)
public class ClosedAccountTest {
    private static final String PHONE = "+34600000010";
    private ApiServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        AppServices.getNetworkManager().connect(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aClosedAccountsReplyEndsTheSessionAndTheNextLaunchShowsWhy() throws Exception {
        // The driver's session as a sign-in leaves it; then the server closes the account.
        SessionManager2.getInstance().saveAccessToken(server.signIn(PHONE));
        server.closeAccount(PHONE);
        NetworkManager network = AppServices.getNetworkManager();
        // The 403's handling signs the driver out, which cancels the calls in flight, this one too.
        network.getClient(RequestType2.JSON).get("enrollments/e1", new HashMap<>(), "EnrollmentApi", (code, body) -> body);
        assertEquals("#403001", AppServices.getStorageManager().getString("srv_code_key", ""));

        Context app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).create().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClosedAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity closed = Robolectric.buildActivity(ClosedAccountActivity.class, next).setup().get();

        // The stand-in's message is plain text, no title/body/button: the local texts of the closed account.
        assertEquals(app.getString(R.string.close_account_notification_title), text(closed, R.id.closed_reason_title));
        assertEquals(app.getString(R.string.close_account_notification_explanation_text), text(closed, R.id.closed_reason_body));
        closed.findViewById(R.id.button_ok).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void aStoredServerMessageIsShownAndAnotherCodeGivesTheExpiredTexts() {
        Context app = RuntimeEnvironment.getApplication();
        AppServices.getStorageManager().putValue("srv_msg_key",
                "{\"title\":\"Closed by insurer\",\"body\":\"Call us\",\"button\":\"Fine\"}", false);
        AppServices.getStorageManager().putValue("srv_code_key", "#403001", false);
        Activity shown = Robolectric.buildActivity(ClosedAccountActivity.class).setup().get();
        assertEquals("Closed by insurer", text(shown, R.id.closed_reason_title));
        assertEquals("Call us", text(shown, R.id.closed_reason_body));
        assertEquals("Fine", text(shown, R.id.button_ok));

        // A message missing one text: all local, and a code other than the closed account's is the expired session.
        AppServices.getStorageManager().putValue("srv_msg_key", "{\"title\":\"Closed\",\"body\":\"\"}", false);
        AppServices.getStorageManager().putValue("srv_code_key", "#403003", false);
        Activity local = Robolectric.buildActivity(ClosedAccountActivity.class).setup().get();
        assertEquals(app.getString(R.string.login_expired_message_title), text(local, R.id.closed_reason_title));
        assertEquals(app.getString(R.string.common_ok_button), text(local, R.id.button_ok));
    }
}
