package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The state picker's rows: mode 2 relabels the first row only, mode 1 restyles each row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateAdapterTest {

    @Test
    public void modeTwoRelabelsTheFirstRowOnly() {
        Application app = RuntimeEnvironment.getApplication();
        StateAdapter adapter = new StateAdapter(app, android.R.layout.simple_spinner_item, new Object[] {"--", "Ohio", "Utah"}, 2);
        FrameLayout parent = new FrameLayout(app);
        assertEquals("State", ((TextView) adapter.getView(0, null, parent).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Utah", ((TextView) adapter.getView(2, null, parent).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void modeOneStylesEachRow() {
        Application app = RuntimeEnvironment.getApplication();
        StateAdapter adapter = new StateAdapter(app, android.R.layout.simple_list_item_1, new Object[] {"Ohio"}, 1);
        TextView row = (TextView) adapter.getView(0, null, new FrameLayout(app));
        assertEquals("Ohio", row.getText().toString());
        assertEquals(Gravity.START, row.getGravity() & Gravity.START);
        assertEquals(16f * app.getResources().getDisplayMetrics().scaledDensity, row.getTextSize(), 0.01f);
    }
}
