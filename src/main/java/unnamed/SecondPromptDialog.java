package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.privilia.ui.activities.main.dialogs.RateUsHelper;
import com.targatelematics.targadrive.R;

/**
 * The rate-us prompt's second question (after FirstPromptDialog's "yes"): "rate" opens the app's store page and, like
 * "never", ends the prompt for good; "later" reschedules it.
 */
public final class SecondPromptDialog extends DialogFragment {
    public Callback2 callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.rate_us_second_prompt)
                .setPositiveButton(R.string.rate_us_rate, (dialog, which) -> {
                    RateUsHelper.getInstance().state.onUserChoice(RateUsHelper.CHOICE_NEVER_2);
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + requireContext().getPackageName())));
                })
                .setNegativeButton(R.string.rate_us_later,
                        (dialog, which) -> RateUsHelper.getInstance().state.onUserChoice(RateUsHelper.CHOICE_LATER_2))
                .setNeutralButton(R.string.rate_us_never,
                        (dialog, which) -> RateUsHelper.getInstance().state.onUserChoice(RateUsHelper.CHOICE_NEVER_2))
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
