package com.privilia.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import apistandin.ApiServerStandIn;
import com.privilia.ProviderRunner;
import com.privilia.ui.activities.sendfeedback.SendFeedbackActivity;
import com.targatelematics.targadrive.R;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import unnamed.AppServices;
import unnamed.SessionManager2;

/** Send feedback: the form is posted to client/feedback and the sent dialog follows; a blank text can't be sent. */
@RunWith(ProviderRunner.class)
public class SendFeedbackTest {
    private static final String PHONE = "+34600000020";
    private ApiServerStandIn server;
    private ActivityController<SendFeedbackActivity> screen;

    @Before
    public void signedIn() throws Exception {
        server = new ApiServerStandIn(0);
        server.start();
        AppServices.getNetworkManager().connect(server.baseUrl());
        // The signed-in driver as the activation leaves it: the session's token and the stored driver guid.
        SessionManager2.getInstance().saveAccessToken(server.signIn(PHONE));
        AppServices.getStorageManager().put("drv_guid", "guid-20", false);
        screen = Robolectric.buildActivity(SendFeedbackActivity.class).setup();
    }

    @After
    public void stop() {
        screen.pause().stop().destroy();
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private EditText textField() {
        return (EditText) ((android.view.ViewGroup) screen.get().findViewById(R.id.activity_send_feedback)).getChildAt(0);
    }

    @Test
    public void theFormIsPostedAndTheSentDialogShows() throws Exception {
        SendFeedbackActivity activity = screen.get();
        textField().setText("The trip list is great");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.action_btn).performClick();

        waitFor(() -> server.received.stream().anyMatch(r -> r.path.equals("client/feedback")));
        ApiServerStandIn.Received sent = server.received.stream().filter(r -> r.path.equals("client/feedback")).findFirst().get();
        assertEquals("POST", sent.method);
        JSONObject form = new JSONObject(sent.bodyText());
        assertEquals("The trip list is great", form.getString("message"));
        assertEquals("6", form.getString("format_ver"));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("submitted") != null);
    }

    @Test
    public void aBlankTextKeepsTheSendButtonOff() {
        textField().setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().findViewById(R.id.action_btn).isEnabled());
        textField().setText("Fine");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().findViewById(R.id.action_btn).isEnabled());
    }
}
