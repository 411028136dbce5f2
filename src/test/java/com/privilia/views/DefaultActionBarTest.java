package com.privilia.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultActionBarTest {

    private DefaultActionBar bar() {
        return new DefaultActionBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet().build());
    }

    @Test
    public void titleAndLogoAreExclusiveAndButtonsFollowTheirFlags() {
        DefaultActionBar bar = bar();
        bar.setTitle("Trips");
        assertEquals("Trips", ((TextView) bar.findViewById(R.id.bar_text)).getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.bar_logo).getVisibility());

        bar.setLogo(R.drawable.image_placeholder);
        assertEquals(View.GONE, bar.findViewById(R.id.bar_text).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.bar_logo).getVisibility());

        bar.setAllowBackBtn(false);
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.back_btn).getVisibility());
        bar.setAllowActionBtn(true);
        bar.setActionBtnActive(false);
        View action = bar.findViewById(R.id.action_btn);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(false, action.isEnabled());
        assertEquals(0.5f, action.getAlpha(), 0.001f);
    }
}
