/*
 * Turns the results of odometer actions into UI responses for one activity, with the branch chosen
 * by a fixed mode. Mode 0 maps a mileage validation outcome to an error message and shows it in a
 * dialog, or shows nothing. Mode 1 maps a task outcome to a confirmation, saved or retry message
 * and shows it in a dialog whose button goes to an activity listener. Any other mode asks the
 * activity to refresh its state. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.privilia.odometer.OdometerCaptureActivity;
import com.targatelematics.targadrive.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class OdometerResultHandler implements Transformer {

    /**
     * Set once in the constructor, and the only input that selects the branch in transform.
     */
    public final int mode;
    public final OdometerCaptureActivity activity;

    @Override
    public final Object transform(Object cont) {
        switch (this.mode) {
            case 0: {
                MileageValidation validationResult = (MileageValidation) cont;
                // A null result maps to -1, which falls to the final else and throws
                // NoWhenBranchMatchedException, as does any mapped value outside 1 to 4.
                int i2 = validationResult != null ? OdometerWhenMappings.$EnumSwitchMapping$0[validationResult.ordinal()] : -1;
                String message;
                if (i2 == 1) {
                    message = this.activity.getString(R.string.odometer_submission_entry_too_small);
                } else if (i2 == 2) {
                    message = this.activity.getString(R.string.odometer_submission_invalid_entry_too_large);
                } else if (i2 == 3) {
                    message = this.activity.getString(R.string.network_error_message_explanation_text);
                } else if (i2 == 4) {
                    // no error to show
                    message = null;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Only mapped value 4 leaves the message null, and in that case no dialog is
                // shown.
                if (message != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setTitle(R.string.odometer_capture_button);
                    dialogBuilder.setPositiveButton(R.string.common_ok_button, new DismissListener(4));
                    dialogBuilder.show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TaskResult taskResult = (TaskResult) cont;
                int i4 = taskResult != null ? OdometerWhenMappings.$EnumSwitchMapping$1[taskResult.ordinal()] : -1;
                // Mapped value 1 gives the confirmation text and 3 the saved text. Value 2, any
                // other value and -1 for a null result all give the try-again text.
                String string = i4 != 1 ? i4 != 2 ? i4 != 3 ? this.activity.getString(R.string.odometer_submission_try_again_text) : this.activity.getString(R.string.odometer_submission_saved_text) : this.activity.getString(R.string.odometer_submission_try_again_text) : this.activity.getString(R.string.odometer_submission_confirmation_text);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                dialogBuilder.setMessage(string);
                String string2 = this.activity.getString(R.string.common_ok_button);
                // Unlike mode 0, the OK button here gets a listener tied to the activity, so
                // closing this dialog can act on the activity.
                OdometerActivityListener clickHandler = new OdometerActivityListener(this.activity, 1);
                dialogBuilder.setPositiveButton(string2, clickHandler);
                dialogBuilder.show();
                return Unit.INSTANCE;
            }
            default: {
                Boolean bool = (Boolean) cont;
                // The Boolean cast fails for a non-Boolean argument. After it, the activity only
                // refreshes its state.
                this.activity.refreshState();
                return Unit.INSTANCE;
            }
        }

    }

    public OdometerResultHandler(OdometerCaptureActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }


}
