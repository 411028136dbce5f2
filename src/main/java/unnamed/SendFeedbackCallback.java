/*
 * Single Transformer that carries out one of eight observer actions for a SendFeedbackActivity,
 * picked by the mode given at construction. The actions toggle the send button, hide the keyboard,
 * store the finishing flag, show popups and dialogs, or finish the activity. Each call receives
 * the observed value, acts on the activity and returns Unit.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.privilia.ui.activities.sendfeedback.SendFeedbackActivity;
import com.targatelematics.targadrive.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SendFeedbackCallback implements Transformer {

    /**
     * Chooses the branch in transform; any value outside 0 to 6 finishes the activity.
     */
    public final int mode;

    public final SendFeedbackActivity activity;

    public SendFeedbackCallback(SendFeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        final SendFeedbackActivity this$0 = activity;

        switch (this.mode) {
            case 0:
                Boolean canSend = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null value throws here, before the action bar is touched.
                Intrinsics.checkNotNull(canSend);
                boolean bool = canSend.booleanValue();
                ((FeedbackScreenBinding) this$0.getBinding()).actionBar.setActionBtnActive(bool);
                return unit;
            case 1:
                Boolean shouldHide = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null value throws on unboxing, and false leaves the keyboard as it is.
                if (shouldHide.booleanValue()) {
                    CommonUtils4.hideKeyboard(this$0);
                }
                return unit;
            case 2:
                Boolean shouldFinish = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AtomicBoolean atomicBoolean = this$0.getFinishing();
                Intrinsics.checkNotNull(shouldFinish);
                atomicBoolean.set(shouldFinish.booleanValue());
                return unit;
            case 3:
                Boolean shouldShow = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The value is ignored; an unset popup throws UninitializedPropertyAccessException
                // naming popUpNoInternet.
                CountdownTimer countdownTimer = this$0.loaderHelper;
                if (countdownTimer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popUpNoInternet");
                    throw null;
                }
                countdownTimer.show(this$0);
                return unit;
            case 4:
                RequestStatus status = (RequestStatus) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The enum switch map turns the status into a case number, and null gives -1. Case
                // 1 shows the progress popup, case 2 hides it, and every other number, -1
                // included, calls launchSync.
                int statusCase = status == null ? -1 : RequestStatusMappings.$EnumSwitchMapping$0[status.ordinal()];
                if (statusCase == 1) {
                    ProgressPopup stateHolder = this$0.feedbackViewHelper;
                    if (stateHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popUpProgress");
                        throw null;
                    }
                    stateHolder.showPopup();
                } else if (statusCase != 2) {
                    ProgressPopup stateHolder2 = this$0.feedbackViewHelper;
                    if (stateHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popUpProgress");
                        throw null;
                    }
                    stateHolder2.launchSync();
                } else {
                    ProgressPopup stateHolder3 = this$0.feedbackViewHelper;
                    if (stateHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popUpProgress");
                        throw null;
                    }
                    stateHolder3.hidePopup();
                }
                return unit;
            case 5:
                Boolean submitted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Shows the sent dialog under the tag submitted, whatever the value is.
                new FeedbackSentDialog().show(this$0.getSupportFragmentManager(), "submitted");
                return unit;
            case 6:
                Boolean permissionPopupDisplayed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Builds a discard dialog that cannot be cancelled, and the value is ignored. The
                // positive button runs DialogClickListener3 with mode 4 on the activity, and the
                // negative button runs an IndexedClickListener with mode 6.
                AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
                builder.setMessage(this$0.getString(R.string.send_feedback_discard_popup_message));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.send_feedback_discard_popup_title, new DialogClickListener3(4, this$0));
                builder.setNegativeButton(R.string.common_button_cancel, new IndexedClickListener(6));
                builder.show();
                return unit;
            // Any other mode finishes the activity regardless of the value.
            default:
                Boolean registerResult = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return unit;
        }
    }
}
