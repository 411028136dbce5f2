/*
 * A single Transformer serves three observers of an odometer prompt fragment, chosen by variant.
 * It restyles a prompt card from the prompt state, opens a car's details or the vehicles tab from
 * a car id, and refreshes the prompt when a Boolean arrives. Each branch returns Unit.INSTANCE, so
 * callers get no value back. The fragment must be attached when transform runs, since
 * requireContext and requireActivity are called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.privilia.main_activity.MainActivity;
import com.privilia.odometer.CarInfoActivity;
import com.targatelematics.targadrive.R;

public final class OdometerUiCallback implements Transformer {
   // Selects which of the three callbacks this instance runs.
   public final int variant;
   public final OdometerPromptFragment host;

   public OdometerUiCallback(OdometerPromptFragment host, int variant) {
      this.variant = variant;
      this.host = host;
   }

   @Override
   public final Object transform(Object value) {
        // Variant 0 expects an OdometerPromptState, variant 1 a String car id and any other
        // variant a Boolean; the casts throw if the value has another type.
        switch (this.variant) {
            case 0: {
                OdometerPromptState odometerState = (OdometerPromptState)value;
                OdometerPromptFragment fragment = this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                int stateIndex;
                // A null state maps to -1, which falls to the default branch and hides the card.
                if (odometerState == null) {
                    stateIndex = -1;
                } else {
                    stateIndex = OdometerPromptStateMappings.$EnumSwitchMapping$0[odometerState.ordinal()];
                }

                // Mapped value 1 shows the alert-coloured prompt and 2 shows the white onboarding
                // prompt; any other value hides the card.
                switch (stateIndex) {
                    case 1:
                        ((CardLayoutBinding) fragment.getBinding()).currentView.setVisibility(View.VISIBLE);
                        CardLayoutBinding binding = (CardLayoutBinding) fragment.getBinding();
                        int color =  ContextCompat
                                .getColor(fragment.requireContext(), R.color.alert_bg);
                        binding.cardView.setCardBackgroundColor(color);
                        ((CardLayoutBinding) fragment.getBinding()).contentView.setImageResource(R.drawable.camera_icon);
                        // Converts 7 dp to pixels and rounds: at density 2.0, 7*2+0.5 = 14.5
                        // rounds to 15 px.
                        int padding =
                                Math.round(
                                        7 * fragment.requireContext().getResources().getDisplayMetrics().density + 0.5f);
                        ((CardLayoutBinding) fragment.getBinding()).contentView.setPadding(padding, padding, padding, padding);
                        ((CardLayoutBinding) fragment.getBinding()).layoutView.setText(R.string.odometer_submission_prompt_title);
                        binding = (CardLayoutBinding) fragment.getBinding();
                        int alertColor = fragment.requireContext().getColor(R.color.alert);
                        binding.layoutView.setTextColor(alertColor);

                        ((CardLayoutBinding) fragment.getBinding()).footerView.setText(R.string.odometer_submission_prompt_text);
                        break;
                    case 2:
                        ((CardLayoutBinding) fragment.getBinding()).currentView.setVisibility(View.VISIBLE);
                        binding = (CardLayoutBinding) fragment.getBinding();
                        int whiteColor =  ContextCompat
                                .getColor(fragment.requireContext(), R.color.white);
                        binding.cardView.setCardBackgroundColor(whiteColor);
                        ((CardLayoutBinding)fragment.getBinding()).contentView.setImageResource(R.drawable.extra_camera_icon);
                        ((CardLayoutBinding)fragment.getBinding()).layoutView.setText(R.string.odometer_submission_onboarding_prompt_title);
                        binding = (CardLayoutBinding)fragment.getBinding();
                        int primaryColor = fragment.requireContext().getColor(R.color.primaryColor);
                        binding.layoutView.setTextColor(primaryColor);

                        ((CardLayoutBinding)fragment.getBinding()).footerView.setText(R.string.odometer_submission_onboarding_prompt_text);
                        break;
                    default:
                        ((CardLayoutBinding) fragment.getBinding()).currentView.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                String carId = (String)value;
                Fragment screen = this.host;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // A null car id sends the user to MainActivity's vehicles tab; the cast fails if
                // the host fragment sits in another activity.
                if (carId == null) {
                    (( MainActivity)screen.requireActivity()).selectVehiclesTab();
                } else {
                    Intent intent = new
                            Intent(screen.requireActivity(), CarInfoActivity.class);
                    // The id travels to CarInfoActivity as the extra_car_id string extra.
                    intent.putExtra("extra_car_id", carId);
                    screen.startActivity(intent);
                }

                return Unit.INSTANCE;
            }
            default: {
                // The Boolean's value is ignored: any emission asks the view model to refresh the
                // prompt, and nothing happens while the binding has no view model.
                Boolean changed = (Boolean)value;
                BaseFragment3 base3Fragment = this.host;
                Intrinsics.checkNotNullParameter(base3Fragment, "this$0");
                OdometerPromptViewModel viewModel = ((CardLayoutBinding)base3Fragment.getBinding()).viewModel;
                if (viewModel != null) {
                    viewModel.updatePrompt();
                }

                return Unit.INSTANCE;
            }
        }
   }
}
