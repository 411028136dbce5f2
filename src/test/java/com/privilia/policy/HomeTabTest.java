package com.privilia.policy;

import static com.privilia.policy.RegisteredDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import com.privilia.ProviderRunner;
import com.privilia.main_activity.MainActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppContainer;
import unnamed.TaggedHolder;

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
    }

    @Test
    public void theUpdateCheckWithNoStoreEndsAsAFailedCheck() throws Exception {
        // The server's config offers flexible updates; on the JVM Play Core reaches no store.
        driver.server.putConfig(PHONE, "app", 3, new JSONObject("{\"features\":{\"tabs\":{\"home\":{\"enabled\":true}}},"
                + "\"settings\":{\"appUpdate\":{\"flexible_enabled\":true}}}"));
        TaggedHolder config = (TaggedHolder) AppContainer.getInstance().configStore;
        config.fetchAppConfig(true, true, null);
        waitFor(() -> config.getCameraConfig().settings.appUpdate.flexibleEnabled);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.type == Log.ERROR
                && l.msg.equals("requestUpdateInfo failed")));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
