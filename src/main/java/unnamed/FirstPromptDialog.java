package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.privilia.ui.activities.main.dialogs.RateUsHelper;
import com.targatelematics.targadrive.R;

/**
 * The rate-us prompt's first question, opened by RateUsComponent's dialog helper: "yes" hands on to the second
 * prompt, "later" reschedules the prompt and "never" stops it (RateUsHelper's flow state keeps the choice).
 */
public final class FirstPromptDialog extends DialogFragment {
    public HttpRequest helper;
    public Callback2 callback;
    public boolean handedOn;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.rate_us_first_prompt)
                .setPositiveButton(R.string.rate_us_yes, (dialog, which) -> {
                    handedOn = true;
                    SecondPromptDialog second = new SecondPromptDialog();
                    second.callback = callback;
                    helper.secondDialog = second;
                    second.show(getParentFragmentManager(), "SecondPromptDialog");
                })
                .setNegativeButton(R.string.rate_us_later,
                        (dialog, which) -> RateUsHelper.getInstance().state.onUserChoice(RateUsHelper.CHOICE_LATER))
                .setNeutralButton(R.string.rate_us_never,
                        (dialog, which) -> RateUsHelper.getInstance().state.onUserChoice(RateUsHelper.CHOICE_NEVER))
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!handedOn && callback != null) {
            callback.onDismissed();
        }
    }
}
