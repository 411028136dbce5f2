package unnamed;

import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The views of log_info_tab_layout that LogInfoTabView uses: its buttons, the command list and the
 * log text.
 */
public final class LogInfoTabLayoutBinding {
    public final Button cleanButton;
    public final Spinner commandsList;
    public final TextView logsView;
    public final Button runButton;

    public LogInfoTabLayoutBinding(Button cleanButton, Spinner commandsList, TextView logsView, Button runButton) {
        this.cleanButton = cleanButton;
        this.commandsList = commandsList;
        this.logsView = logsView;
        this.runButton = runButton;
    }
}
