package unnamed;

import android.view.View;

/**
 * The engineering panel's log tab buttons: index 0 runs the command picked in the list, index 1 clears the log text.
 */
public final class LogInfoTabClickListener implements View.OnClickListener {
    public final LogInfoTabView owner;
    public final int index;

    public LogInfoTabClickListener(LogInfoTabView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            // Read at click time; nothing is sent while no listener is set.
            CommandListener listener = owner.commandListener;
            if (listener != null) {
                TextBindingAdapter.dispatch(listener, owner.selectedCommand);
            }
        } else {
            owner.binding.logsView.setText("");
        }
    }
}
