package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * The views of fragment_permissions, the onboarding permissions screen: the header, one switch per
 * permission (the activity, nearby-devices and notification ones inside a layout that is hidden
 * below the Android version that has the permission), the pre-Q and post-Q hint layouts over the
 * overlay, the included location permission layout and the background-location popup with its
 * text and buttons. viewModel is assigned after construction.
 */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    public final DefaultActionBar header;
    public final SwitchCompat notificationSwitch;
    public final LinearLayout activityLayout;
    public final SwitchCompat activitySwitch;
    public final Button locationChoiceButton;
    public final Button popupDismissButton;
    public final LinearLayout promptLayout;
    public final LinearLayout dialogLayout;
    public final LinearLayout popupButtonLayout;
    public final LocationPermissionLayoutBinding locationPermissionLayout;
    public final SwitchCompat fullLocationSwitch;
    public final RelativeLayout midLayout;
    public final LinearLayout nearbyDevicesLayout;
    public final SwitchCompat nearbyDevicesSwitch;
    public final SwitchCompat phoneSwitch;
    public final LinearLayout notificationLayout;
    public final FrameLayout overlayLayout;
    public final TextView explanationTitle;
    public final TextView popupText;
    /** The layout's continue button (found by its id; PermissionsFragment re-enables it when back closes an overlay). */
    public final Button continueButton;
    public PermissionFlowViewModel viewModel;

    public ViewBindingBase2(Object bindingComponent, View root, DefaultActionBar header, SwitchCompat notificationSwitch,
                            LinearLayout activityLayout, SwitchCompat activitySwitch, Button locationChoiceButton,
                            Button popupDismissButton, LinearLayout promptLayout, LinearLayout dialogLayout,
                            LinearLayout popupButtonLayout, LocationPermissionLayoutBinding locationPermissionLayout,
                            SwitchCompat fullLocationSwitch, RelativeLayout midLayout, LinearLayout nearbyDevicesLayout,
                            SwitchCompat nearbyDevicesSwitch, SwitchCompat phoneSwitch, LinearLayout notificationLayout,
                            FrameLayout overlayLayout, TextView explanationTitle, TextView popupText) {
        // Five observed fields: the granted states of the five permissions.
        super(bindingComponent, root, 5);
        this.header = header;
        this.notificationSwitch = notificationSwitch;
        this.activityLayout = activityLayout;
        this.activitySwitch = activitySwitch;
        this.locationChoiceButton = locationChoiceButton;
        this.popupDismissButton = popupDismissButton;
        this.promptLayout = promptLayout;
        this.dialogLayout = dialogLayout;
        this.popupButtonLayout = popupButtonLayout;
        this.locationPermissionLayout = locationPermissionLayout;
        this.fullLocationSwitch = fullLocationSwitch;
        this.midLayout = midLayout;
        this.nearbyDevicesLayout = nearbyDevicesLayout;
        this.nearbyDevicesSwitch = nearbyDevicesSwitch;
        this.phoneSwitch = phoneSwitch;
        this.notificationLayout = notificationLayout;
        this.overlayLayout = overlayLayout;
        this.explanationTitle = explanationTitle;
        this.popupText = popupText;
        this.continueButton = root.findViewById(R.id.continue_button);
    }
}
