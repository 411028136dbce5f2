/*
 * Dialog fragment that shows a feedback-sent explanation layout and closes its host activity when
 * dismissed. The done button gets an ActionClickListener tied to this dialog. However the dialog
 * is dismissed, onDismiss finishes the activity if the fragment is still attached.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.targatelematics.targadrive.R;

public class FeedbackSentDialog extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        return inflater.inflate(R.layout.dialog_feedback_sent_explain, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle state) {
        view.findViewById(R.id.button_done).setOnClickListener(new ActionClickListener(2, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The superclass dismiss handling runs first, and the activity is finished only after it.
        super.onDismiss(dialog);
        Activity activity = this.getActivity();
        // getActivity() is null once the fragment is detached, and then nothing is finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
