package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.targatelematics.targadrive.R;

/**
 * The last tab of the engineering panel (ServiceModules' eighth module): its two buttons (ButtonClickListener2)
 * send the panel's commands 34, the notification-listener settings, and 35, the draw-over-apps permission, to the
 * command listener.
 */
public final class PhotoSourceOwner extends FrameLayout {
    public final CommandListener listener;
    public final MainTabHelper helper;

    public PhotoSourceOwner(Context context, CommandListener listener, MainTabHelper helper) {
        super(context);
        this.listener = listener;
        this.helper = helper;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        Button notificationListener = new Button(context);
        notificationListener.setText(R.string.notification_listener_settings);
        notificationListener.setOnClickListener(new ButtonClickListener2(this, 0));
        buttons.addView(notificationListener);
        Button overlay = new Button(context);
        overlay.setText(R.string.overlay_permission);
        overlay.setOnClickListener(new ButtonClickListener2(this, 1));
        buttons.addView(overlay);
        addView(buttons);
    }
}
