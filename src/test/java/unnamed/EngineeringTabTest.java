package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.Spinner;
import android.widget.TextView;

import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The engineering panel's main tab: each of its buttons sends its command code to the command listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineeringTabTest {

    @Test
    public void mainTabButtonsSendTheirCommands() {
        List<Integer> sent = new ArrayList<>();
        CommandListener listener = (action, argument) -> sent.add(action);
        MainTabView tab = new MainTabView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), listener, null);

        tab.findViewById(R.id.flush_ping_btn).performClick();
        tab.findViewById(R.id.config_manager_btn).performClick();
        tab.findViewById(R.id.dev_test).performClick();
        tab.findViewById(R.id.dev_test2).performClick();
        tab.findViewById(R.id.dev_test3).performClick();

        assertEquals(Arrays.asList(0, 1, -1, -2, -3), sent);
    }

    @Test
    public void drivingTabButtonsSendTheirCommands() {
        List<Integer> sent = new ArrayList<>();
        DrivingTabView tab = new DrivingTabView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), (action, argument) -> sent.add(action), null);
        android.view.ViewGroup buttons = (android.view.ViewGroup) tab.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
        }
        assertEquals(Arrays.asList(2, 8, 25, 26), sent);
    }

    @Test
    public void networkTabRunsThePickedCommandAndForcesTheUpload() {
        List<Integer> sent = new ArrayList<>();
        CommandListener listener = (action, argument) -> sent.add(action);
        NetworkApiTabView tab = new NetworkApiTabView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), listener, null);

        Spinner commands = tab.findViewById(R.id.commands_list);
        int survey = -1;
        for (int i = 0; i < commands.getAdapter().getCount(); i++) {
            if ("Request Survey".equals(commands.getAdapter().getItem(i))) {
                survey = i;
            }
        }
        tab.onItemSelected(commands, null, survey, survey);
        tab.findViewById(R.id.run_btn).performClick();
        tab.findViewById(R.id.force_upload_btn).performClick();

        assertEquals(Arrays.asList(38, 24), sent);
    }

    @Test
    public void logTabRunsPrintIdUntilAnotherCommandIsPickedAndCleansItsLog() {
        List<Integer> sent = new ArrayList<>();
        CommandListener listener = (action, argument) -> sent.add(action);
        LogInfoTabView tab = new LogInfoTabView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), listener, null);
        TextView log = tab.findViewById(R.id.logs_tools);
        log.setText("12:00:00 - uid:1");

        tab.findViewById(R.id.run_btn).performClick();
        tab.findViewById(R.id.clean_btn).performClick();

        assertEquals(Arrays.asList(9), sent);
        assertEquals("", log.getText().toString());
    }
}
