/*
 * Click listener whose action depends on kind. Kind 0 opens a full-screen popup for exporting
 * trips by email from a TripsFragment; any other kind shows an explanation popup over a
 * VehiclesFragment's device list. The export path fills an EmailDialogState with the popup, a
 * lock, a handler, a hide task, the host activity and the action-bar anchor, and wires the close
 * and send buttons to MultiClickListener. It prefills the driver's email and prepares the success
 * popup when the driver record is found, then shows the popup centred. The owner is cast without a
 * check, so it must be the fragment type its kind expects.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * 0 selects the trips export path; every other value selects the vehicles path.
     */
    public final int kind;
    public final BaseFragment owner;

    public ClickActionHandler(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TripsFragment fragment = (TripsFragment) this.owner;
                fragment.logEvent("export_tapped");
                FragmentActivity hostActivity = fragment.getHostActivity();
                DefaultActionBar defaultActionBar = fragment.binding.actionBar;
                EmailDialogState emailDialogState = new EmailDialogState();
                emailDialogState.lock = new Object();
                emailDialogState.handler = new Handler();
                emailDialogState.hideTask = new DialogTask(emailDialogState, 0);
                emailDialogState.activity = hostActivity;
                emailDialogState.anchor = defaultActionBar;
                // The popup is sized to the full display width and height, in pixels, read from
                // the default display.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int i3 = displayMetrics.widthPixels;
                int i4 = displayMetrics.heightPixels;
                View viewInflate = hostActivity.getLayoutInflater().inflate(R.layout.dialog_export_data, (ViewGroup) null, false);
                PopupWindow popupWindow = new PopupWindow(viewInflate, i3, i4);
                emailDialogState.popup = popupWindow;
                popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                // Focusable so the email field can take keyboard input.
                popupWindow.setFocusable(true);
                Resources resources = hostActivity.getResources();
                // Looks up the platform's config_showNavigationBar boolean by name; 0 means the
                // resource is absent, so the margin is applied only when the resource exists and
                // is true.
                int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                if (identifier > 0 && resources.getBoolean(identifier)) {
                    // Keep the dialog content above the on-screen navigation bar.
                    View linearLayout = (LinearLayout) popupWindow.getContentView().findViewById(R.id.linear_layout_dialog_oops);
                    if (linearLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
                        // Unit 1 is dp, so 43 dp becomes 86 px at density 2.0.
                        marginLayoutParams.bottomMargin = (int) TypedValue.applyDimension(1, 43.0f, hostActivity.getResources().getDisplayMetrics());
                        linearLayout.setLayoutParams(marginLayoutParams);
                    }
                }
                EditText editText = (EditText) popupWindow.getContentView().findViewById(R.id.et_email);
                emailDialogState.emailInput = editText;
                popupWindow.getContentView().findViewById(R.id.button_close).setOnClickListener(new MultiClickListener(7, emailDialogState));
                popupWindow.getContentView().findViewById(R.id.button_send).setOnClickListener(new MultiClickListener(emailDialogState, 5, hostActivity));
                FeatureFlags3.getInstance().getClass();
                // The email field is prefilled only when a driver guid exists, a driver with that
                // guid is found and the driver's email is not blank; the cursor is then placed
                // after the text.
                String userId = AppServices.userData.getDriverGuid();
                if (userId != null) {
                    DriverData findDriverByGuid = ((ServiceHolder2) AppContainer.getInstance().services).getUserItemRepository().findByGuid(userId);
                    if (findDriverByGuid != null) {
                        String str = findDriverByGuid.getEmail();
                        if (!PermissionUtils.isNullOrBlank(str)) {
                            editText.setText(str);
                            editText.setSelection(editText.getText().length());
                        }
                        // The success popup is built only inside this branch, so
                        // emailDialogState.successDialog stays unset when there is no guid or no
                        // matching driver.
                        SharedHolder2 sharedHolder2 = new SharedHolder2();
                        sharedHolder2.tertiary = new Handler();
                        sharedHolder2.secondary = defaultActionBar;
                        DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                        int i7 = displayMetrics2.widthPixels;
                        int i8 = displayMetrics2.heightPixels;
                        View successView = hostActivity.getLayoutInflater().inflate(R.layout.dialog_export_data_success, (ViewGroup) null, false);
                        PopupWindow popupWindow2 = new PopupWindow(successView, i7, i8);
                        sharedHolder2.primary = popupWindow2;
                        popupWindow2.setAnimationStyle(android.R.style.Animation_Dialog);
                        popupWindow2.setFocusable(true);
                        successView.findViewById(R.id.button_done).setOnClickListener(new MultiClickListener(8, sharedHolder2));
                        emailDialogState.successDialog = sharedHolder2;
                    }
                }
                PopupWindow exportWindow = (PopupWindow) emailDialogState.popup;
                // The send button is made clickable before each showing; 17 is Gravity.CENTER, so
                // the popup is centred in the action bar's window.
                exportWindow.getContentView().findViewById(R.id.button_send).setClickable(true);
                exportWindow.showAtLocation((View) emailDialogState.anchor, 17, 0, 0);
                return;
            }
            default: {
                VehiclesFragment fragment = (VehiclesFragment) this.owner;
                ArrayList list = fragment.vehicleList;
                // Nothing is shown when the fragment has no vehicles, since the subject needs the
                // first vehicle's policy number.
                if (!list.isEmpty()) {
                    String string = fragment.getString(R.string.vehicles_screen_explanation_popup_title);
                    String string2 = fragment.getString(R.string.vehicles_screen_explanation_popup_text);
                    // The email subject is built from the first vehicle's policy number, a space
                    // and the localized subject string.
                    String strJoin = Strings.join(((VehicleData) list.get(0)).getPolicyNumber(), " ", fragment.getString(R.string.vehicles_screen_vehicle_info_email_subject));
                    FragmentActivity hostActivity2 = fragment.getHostActivity();
                    RecyclerView recyclerView = ((ScreenBinding) fragment.getBinding()).deviceList;
                    AppCoordinator popupHelpNoFeedback = new AppCoordinator(hostActivity2, recyclerView);
                    ((TextView) popupHelpNoFeedback.mapReady).setText(string);
                    // After the texts are set, the hint is hidden, the action view shown and the
                    // popup centred over the list.
                    popupHelpNoFeedback.setSupportText(string2, strJoin);
                    ((TextView) popupHelpNoFeedback._view).setVisibility(View.GONE);
                    ((View) popupHelpNoFeedback.streetViewPanorama).setVisibility(View.VISIBLE);
                    ((PopupWindow) popupHelpNoFeedback.onMapReadyAtomicBoolean).showAtLocation((View) popupHelpNoFeedback.vehicleRepo, Gravity.CENTER, 0, 0);
                }
                return;
            }
        }
    }
}
