package com.privilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity;
import com.privilia.main_activity.MainActivity;
import com.targatelematics.targadrive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.GetStartedFragment;

/** A first start (no registered user): the launcher activity hands over to the onboarding's get-started screen. */
@RunWith(ProviderRunner.class)
public class FirstStartOnboardingTest {

    @Test
    public void launcherOpensOnboardingOnGetStarted() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // MainActivity routes and finishes inside onCreate, so it gets no further lifecycle steps (as on a device).
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        Fragment shown = onboarding.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof GetStartedFragment);
        assertNotNull(shown.requireView().findViewById(R.id.button_get_started));
    }
}
