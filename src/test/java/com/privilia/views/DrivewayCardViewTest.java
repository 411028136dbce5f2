package com.privilia.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
public class DrivewayCardViewTest {

    @Test
    public void cardShowsItsTitleKeepsItsChildrenAndDispatchesTheInfoClick() {
        DrivewayCardView card = new DrivewayCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.cardTitleText, "Last location")
                        .addAttribute(R.attr.cardShowInfoIcon, "true")
                        .build());
        TextView content = new TextView(card.getContext());
        card.addView(content);
        card.onFinishInflate();

        assertEquals("Last location", ((TextView) card.findViewById(R.id.driveway_card_title)).getText().toString());
        assertSame(card.findViewById(R.id.driveway_card_child_view_group), content.getParent());
        assertEquals(View.VISIBLE, card.findViewById(R.id.info_icon).getVisibility());

        card.setSubTitle("2 min ago");
        assertEquals("2 min ago", ((TextView) card.findViewById(R.id.driveway_card_subtitle)).getText().toString());

        int[] clicks = new int[1];
        card.setOnInfoIconClickListener(() -> clicks[0]++);
        card.findViewById(R.id.info_icon).performClick();
        card.findViewById(R.id.info_refresh).performClick();
        assertEquals(1, clicks[0]);

        card.setShowInfoIcon(false);
        assertEquals(View.INVISIBLE, card.findViewById(R.id.info_icon).getVisibility());
        card.setTopBarVisibility(false);
        assertEquals(View.GONE, card.findViewById(R.id.driveway_card_titleTopBar).getVisibility());
    }
}
