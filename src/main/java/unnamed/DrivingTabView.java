package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.targatelematics.targadrive.R;

/**
 * The driving tab of the engineering panel (ServiceModules' third module): its four buttons (MenuClickHandler) send
 * the panel's commands 2, the map tool, 8, the debug trigger, 25, a geofence update from the current location, and
 * 26, the tail geofence update, to the command listener.
 */
public final class DrivingTabView extends FrameLayout {
    public final CommandListener listener;
    public final MainTabHelper helper;

    public DrivingTabView(Context context, CommandListener commandListener, MainTabHelper helper) {
        super(context);
        this.listener = commandListener;
        this.helper = helper;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.driving_tab_map_tool, R.string.driving_tab_debug_trigger,
                R.string.driving_tab_update_geofence, R.string.driving_tab_tail_geofence};
        for (int kind = 0; kind < labels.length; kind++) {
            Button button = new Button(context);
            button.setText(labels[kind]);
            button.setOnClickListener(new MenuClickHandler(this, kind));
            buttons.addView(button);
        }
        addView(buttons);
    }
}
