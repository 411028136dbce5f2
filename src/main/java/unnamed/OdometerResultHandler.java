package unnamed;

import com.privilia.odometer.OdometerCaptureActivity;
import com.targatelematics.targadrive.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * The mode chosen at construction picks which result type transform expects: 0 for a validation
 * result, 1 for a task result, anything else for a Boolean.
 */
public final class OdometerResultHandler implements Transformer {

    public final int mode;
    public final OdometerCaptureActivity activity;

    @Override
    public final Object transform(Object cont) {
        switch (this.mode) {
            case 0: {
                MileageValidation validationResult = (MileageValidation) cont;
                int i = OdometerCaptureActivity.initFlag;
                // A null result, or a constant missing from the mapping table, falls through to
                // the throw below.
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
                if (message != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setTitle(R.string.odometer_capture_button);
                    dialogBuilder.setPositiveButton(R.string.common_ok_button, new ClickHandler(4));
                    dialogBuilder.show();
                }
                return NO0.a;
            }
            case 1: {
                TaskResult taskResult = (TaskResult) cont;
                int i3 = OdometerCaptureActivity.initFlag;
                int i4 = taskResult != null ? OdometerWhenMappings.$EnumSwitchMapping$1[taskResult.ordinal()] : -1;
                // Mapped value 1 gives the confirmation text and 3 the saved text. Value 2, a null
                // result or any unmapped constant all give the try-again text, so this mode never
                // throws.
                String string = i4 != 1 ? i4 != 2 ? i4 != 3 ? this.activity.getString(R.string.odometer_submission_try_again_text) : this.activity.getString(R.string.odometer_submission_saved_text) : this.activity.getString(R.string.odometer_submission_try_again_text) : this.activity.getString(R.string.odometer_submission_confirmation_text);
                DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
                dialogBuilder.setMessage(string);
                String string2 = this.activity.getString(R.string.common_ok_button);
                OdometerClickHandler clickHandler = new OdometerClickHandler(this.activity, 1);
                dialogBuilder.positiveButtonText = string2;
                dialogBuilder.positiveButtonListener = clickHandler;
                dialogBuilder.show();
                return NO0.a;
            }
            default: {
                // The Boolean value is ignored. Every completion just refreshes the activity's
                // state.
                Boolean bool = (Boolean) cont;
                int i = OdometerCaptureActivity.initFlag;
                this.activity.refreshState();
                return NO0.a;
            }
        }

    }

    public OdometerResultHandler(OdometerCaptureActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }


}
