/*
 * Click handler for a car-info fragment whose action is picked by a number fixed at construction.
 * Kinds 0 and 1 open the odometer reading and capture screens, kinds 2 and 3 show the same
 * odometer explanation popup, kind 4 opens tag connection and kind 5 opens licence plate update.
 * Any other kind shows an explanation popup built from the stored vehicles. Kinds 0 to 3 do
 * nothing unless the fragment is editable, while kind 4, kind 5 and the default ignore that flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privilia.bestdriver.data.model.VehicleData;
import com.privilia.main_activity.tabs.vehicles.LicensePlateUpdateActivity;
import com.privilia.odometer.OdometerCaptureActivity;
import com.privilia.odometer.OdometerReadingActivity;
import com.privilia.tag.TagConnectionActivity;
import com.targatelematics.targadrive.R;

import java.util.List;

public final class VehicleClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values above 5 fall through to the default popup.
     */
    public final int enabledFlag;
    public final CarInfoFragment vehicleRepo;
    
    public VehicleClickListener(final CarInfoFragment fragment, final int flag) {
        this.enabledFlag = flag;
        this.vehicleRepo = fragment;
    }
    

    @Override
    public final void onClick(final View v) {

        switch (enabledFlag) {
            case 0: {
                CarInfoFragment fragment = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.editable) {
                    Intent intent = new Intent(fragment.requireContext(), OdometerReadingActivity.class);
                    // This screen receives the id under the key vehicleId, while kinds 1 and 5 use
                    // the longer key, so each receiving screen must read its matching key.
                    intent.putExtra("vehicleId", fragment.getVehicleId());
                    fragment.startActivity(intent);
                }
                return;
            }

            case 1: {
                final CarInfoFragment fragment1 = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                if (fragment1.editable) {
                    Intent intent1 = new Intent(fragment1.requireContext(), OdometerCaptureActivity.class);
                    int stable = SingleVehicleActivity.stable;
                    intent1.putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", fragment1.getVehicleId());
                    fragment1.startActivity(intent1);
                }
                return;
            }

            case 2: {
                final CarInfoFragment fragment2 = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (fragment2.editable) {
                    // Cases 2 and 3 run the same steps: set the button text, then the message
                    // text, then show the popup.
                    fragment2.getPopupDialog().invoke(R.string.odometer_explanation_button);
                    fragment2.getPopupDialog().messageText.setText(R.string.odometer_general_explanation_text);
                    fragment2.getPopupDialog().show();
                }
                return;
            }

            case 3: {
                final CarInfoFragment fragment3 = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (fragment3.editable) {
                    fragment3.getPopupDialog().invoke(R.string.odometer_explanation_button);
                    fragment3.getPopupDialog().messageText.setText(R.string.odometer_general_explanation_text);
                    fragment3.getPopupDialog().show();
                }
                return;
            }

            case 4: {
                final CarInfoFragment fragment4 = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Opens regardless of the editable flag.
                Intent intent = new Intent(fragment4.requireContext(), TagConnectionActivity.class);
                intent.putExtra("vehicle_id", fragment4.getVehicleId());
                fragment4.startActivity(intent);
                return;
            }

            case 5: {
                final CarInfoFragment fragment5 = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // The id is read before the Intent is built and is sent under the longer key.
                String id = fragment5.getVehicleId();
                Intent intent2 = new Intent(fragment5.getContext(), LicensePlateUpdateActivity.class);
                int stable = SingleVehicleActivity.stable;
                intent2.putExtra("com.privilia.ui.activities.singlevehicle.VEHICLE_ID", id);
                fragment5.startActivity(intent2);
                return;
            }

            default: {
                final CarInfoFragment fragment6 = vehicleRepo;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // Stored vehicles come from the service locator's secure storage; a null or empty
                // list shows nothing.
                List vehicles = ServiceLocator.getSecureStorage().getVehicles();

                if (vehicles != null && !vehicles.isEmpty()) {
                    String title = fragment6.getString(R.string.vehicles_screen_explanation_popup_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String string = fragment6.getString(R.string.vehicles_screen_explanation_popup_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The email subject is built by Strings.join from the first vehicle's policy
                    // number, a space and the subject string; only the first vehicle is used.
                    String emailSubject = Strings.join(((VehicleData) vehicles.get(0)).getPolicyNumber(), " ",
                            fragment6.getString(R.string.vehicles_screen_vehicle_info_email_subject));

                    // The popup is attached to the fragment's activity and anchored to the
                    // binding's root layout.
                    AppCoordinator popup = new AppCoordinator(fragment6.requireActivity(),
                            ((PolicyAgentBinding) fragment6.getBinding()).rootLayout);

                    ((TextView) popup.mapReady).setText(title);

                    // Then the body view is hidden, the close button is shown, and the popup is
                    // centred over the root layout.
                    popup.setSupportText(string, emailSubject);
                    ((TextView) popup._view).setVisibility(View.GONE);
                    ((View) popup.streetViewPanorama).setVisibility(View.VISIBLE);
                    ((PopupWindow) popup.onMapReadyAtomicBoolean).showAtLocation((View) popup.vehicleRepo, Gravity.CENTER, 0, 0);
                }
                return;
            }
        }
    }
}
