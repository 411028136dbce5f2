/*
 * One dialog click listener that runs one of six actions chosen by kind, with target as the object
 * that action works on. Each case casts target to its own type, so kind and target must be paired
 * correctly at construction or the cast fails. Kinds 0 to 4 clear stored data, close a crop
 * screen, leave a trip map, stop the trip recorder, and run a feedback screen's back action; any
 * other kind asks the tag service to connect the selected device.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import com.privilia.tag.TagPairingActivity;
import com.privilia.ui.activities.sendfeedback.SendFeedbackActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SecureStore secureStore = (SecureStore) obj;
                Intrinsics.checkNotNullParameter(secureStore, "this$0");
                // The dialog is dismissed before the data is cleared through the store's state.
                dialog.dismiss();
                ((ClearData) secureStore.state).clear();
                return;
            case 1:
                CropFragment cropFragment = (CropFragment) obj;
                Intrinsics.checkNotNullParameter(cropFragment, "this$0");
                // The crop preview must be non-null here; the check throws before the activity is
                // finished otherwise.
                androidx.appcompat.app.AlertDialog keyHandler = cropFragment.cropPreview;
                Intrinsics.checkNotNull(keyHandler);
                keyHandler.dismiss();
                cropFragment.requireActivity().finish();
                return;
            case 2:
                TripDetailMapFragment tripDetailMapFragment = (TripDetailMapFragment) obj;
                Intrinsics.checkNotNullParameter(tripDetailMapFragment, "this$0");
                // Tracking is switched off first; with no attached activity only the flag changes.
                tripDetailMapFragment.trackingEnabled = false;
                FragmentActivity activity = tripDetailMapFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            case 3:
                Activity activity2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                // Stops recording through the shared instance with a manual stop reason.
                SecureStore.getInstance().stopTripRecorder(activity2, StopReason.MANUAL);
                return;
            case 4:
                SendFeedbackActivity.invokeSuperOnBackPressed((SendFeedbackActivity) obj);
                return;
            default:
                int initMarker = TagPairingActivity.initMarker;
                TagPairingActivity tagConnectionActivity = (TagPairingActivity) obj;
                Intrinsics.checkNotNullParameter(tagConnectionActivity, "this$0");
                BleDevice bleDevice = tagConnectionActivity.device;
                // With no selected device this click does nothing.
                if (bleDevice != null) {
                    TagConnectionModel model = tagConnectionActivity.getModel();
                    TagService tagService = (TagService) FeatureFlags3.getServices().tagService;
                    ResultHandler resultHandler = new ResultHandler(7, model);
                    String accountId = AppGlobals.accountStore().accountId();
                    // A missing account ID is sent as an empty string rather than null.
                    String key = accountId == null ? "" : accountId;
                    CallbackAdapter callback = new CallbackAdapter(1, resultHandler);
                    ((TagClient) tagService.client).connect(key, bleDevice, callback);
                }
                return;
        }
    }
}
