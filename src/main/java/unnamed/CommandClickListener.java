package unnamed;

import android.view.View;

/**
 * The engineering panel's network tab buttons: index 0 runs the command picked in the list, index 1 asks for a
 * forced file upload (command 24).
 */
public final class CommandClickListener implements View.OnClickListener {
    public final NetworkApiTabView owner;
    public final int index;

    public CommandClickListener(NetworkApiTabView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Read at click time; nothing is sent while no listener is set.
        CommandListener listener = owner.commandListener;
        if (listener != null) {
            TextBindingAdapter.dispatch(listener, index == 0 ? owner.selectedCommand : 24);
        }
    }
}
