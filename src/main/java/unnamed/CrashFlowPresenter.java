/*
 * Drives navigation in the crash-report flow hosted by CrashKitActivity, using the inherited host
 * field cast to whatever type each method expects. push swaps a fragment into the activity's
 * container and records it on the back stack. The other methods act on one host fragment each:
 * opening the driver picker dialog, saving a recorded story or a report and moving on, or stopping
 * the countdown and moving to location review. variant decides which submit path handleSubmit
 * takes, so the host must be a RecordStoryFragment or a ReportFragment to match, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CrashFlowPresenter extends ComponentBase {
    // 3 submits the report screen, any other value submits the recorded story
    public final int variant;

    /**
     * super(2) passes a fixed value to ComponentBase, and i is stored as variant.
     */
    public CrashFlowPresenter(int i) {
        super(2);
        this.variant = i;
    }

    /**
     * Here host must be the CrashKitActivity itself, not a fragment.
     */
    public final void push(BaseFragment baseFragment, String str) {
        CrashKitActivity crashKitActivity = (CrashKitActivity) this.host;
        FragmentTransaction beginTransaction = crashKitActivity.getSupportFragmentManager().beginTransaction();
        // str is used both as the fragment tag and as the back-stack entry name.
        beginTransaction.replace(R.id.fragment_container, baseFragment, str);
        beginTransaction.addToBackStack(str);
        beginTransaction.commit();
        // currentFragment is set right away, even though the androidx commit only schedules the
        // transaction, so the fragment may not be attached yet.
        crashKitActivity.currentFragment = baseFragment;
        Log.d("", "replace tag=".concat(str));
    }

    public void showDialogFragment() {
        AddPeopleFragment addPeopleFragment = (AddPeopleFragment) ((ReportWrapper) this.host);
        // PermissionHelper kind 3 wraps the AddPeopleFragment host and becomes the dialog's
        // driverAdapter.
        PermissionHelper permissionHelper = new PermissionHelper(3, addPeopleFragment);
        DriverListFragment driverListFragment = new DriverListFragment();
        driverListFragment.setArguments(new Bundle());
        driverListFragment.driverAdapter = permissionHelper;
        driverListFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
        String simpleName = DriverListFragment.class.getSimpleName();
        // The dialog is shown through the host activity's fragment manager and tagged with the
        // DriverListFragment class name.
        driverListFragment.show(addPeopleFragment.requireHostActivity().getSupportFragmentManager(), simpleName);
    }

    public void handleSubmit() {
        switch (this.variant) {
            default:
                // Playback is reset before the recording is saved.
                RecordStoryFragment recordStoryFragment = (RecordStoryFragment) ((ReportWrapper) this.host);
                recordStoryFragment.resetPlayer();
                if (recordStoryFragment.accidentItem.involvement != Involvement.YOU) {
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    // Finds the position of this item in the accident's item list by comparing
                    // ids, leaving i2 at -1 when there is no match. For example, with ids [a, b,
                    // c] and an item id of b, i2 becomes 1.
                    List d = ((AddressUtils) ServiceLocator.getEventRecorder().target).findByAccident(((CrashKitActivity) recordStoryFragment.requireHostActivity()).accident.key);
                    int i2 = 0;
                    while (true) {
                        if (i2 >= d.size()) {
                            i2 = -1;
                            break;
                        } else if (((AccidentItem) d.get(i2)).id.equals(recordStoryFragment.accidentItem.id)) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // The recording becomes a one-element list holding audioFilePath, or null when
                    // nothing was recorded.
                    recordStoryFragment.accidentItem.recordings = RecordStoryFragment.audioFilePath != null ? new ArrayList(Arrays.asList(RecordStoryFragment.audioFilePath)) : null;
                    ServiceLocator serviceLocator2 = ServiceLocator.INSTANCE;
                    ServiceLocator.getEventRecorder().save(recordStoryFragment.accidentItem);
                    // Puts the saved item back into the in-memory list d so that d shows the edit.
                    // When the id was not found, d is left as it was.
                    if (i2 > -1) {
                        d.set(i2, recordStoryFragment.accidentItem);
                    }
                } else if (RecordStoryFragment.audioFilePath != null) {
                    Log.d("tester", "your story: " + RecordStoryFragment.audioFilePath);
                    ((CrashKitActivity) recordStoryFragment.requireHostActivity()).accident.details.recordings = new ArrayList(Arrays.asList(RecordStoryFragment.audioFilePath));
                } else {
                    ((CrashKitActivity) recordStoryFragment.requireHostActivity()).accident.details.recordings = null;
                }
                // Every branch below returns, so the default block never falls through into case
                // 3. When isBusy is set, the flow goes back: the YOU involvement presses back, and
                // any other involvement pops to 2.
                if (recordStoryFragment.isBusy) {
                    if (recordStoryFragment.accidentItem.involvement == Involvement.YOU) {
                        recordStoryFragment.requireHostActivity().onBackPressed();
                        return;
                    } else {
                        ((CrashKitActivity) recordStoryFragment.requireHostActivity()).popFragmentsTo(2);
                        return;
                    }
                } else {
                    // When isBusy is not set, the flow moves forward. YOU opens AddPeopleFragment,
                    // DRIVER pops to 3, and every other involvement pops to 2.
                    Involvement involvement = recordStoryFragment.accidentItem.involvement;
                    Involvement involvement2 = Involvement.YOU;
                    if (involvement == involvement2) {
                        ((CrashKitActivity) recordStoryFragment.requireHostActivity()).pushFragment(new AddPeopleFragment(), AddPeopleFragment.class.getSimpleName());
                        return;
                    } else if (involvement == Involvement.DRIVER) {
                        ((CrashKitActivity) recordStoryFragment.requireHostActivity()).popFragmentsTo(3);
                        return;
                    } else {
                        ((CrashKitActivity) recordStoryFragment.requireHostActivity()).popFragmentsTo(2);
                        return;
                    }
                }
            case 3:
                ReportFragment reportFragment = (ReportFragment) ((ReportWrapper) this.host);
                // When returnOnSubmit is set, submitting simply goes back. Otherwise the review
                // screen is pushed with isReviewMode set to false.
                if (reportFragment.returnOnSubmit) {
                    reportFragment.requireHostActivity().onBackPressed();
                    return;
                }
                CrashKitActivity crashKitActivity = (CrashKitActivity) reportFragment.requireHostActivity();
                String simpleName = CrashKitReviewFragment.class.getSimpleName();
                CrashKitReviewFragment crashKitReviewFragment = new CrashKitReviewFragment();
                crashKitReviewFragment.isReviewMode = false;
                crashKitActivity.pushFragment(crashKitReviewFragment, simpleName);
                return;
        }
    }

    /**
     * Does nothing when there is no host. Otherwise it cancels the countdown timer and both
     * animators, then pushes LocationReviewFragment with canFinish set to false.
     */
    public void cancelTimersAndNavigate() {
        AnimatorSet animatorSet;
        AnimatorSet animatorSet2;
        ReportWrapper reportWrapper = (ReportWrapper) this.host;
        if (reportWrapper != null) {
            CountdownFragment countdownFragment = (CountdownFragment) reportWrapper;
            CountDownTimer countDownTimer = countdownFragment.countdownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Each animator field is set to null after it is cancelled, so a later call skips it.
            if (countdownFragment.firstAnimator != null && (animatorSet2 = countdownFragment.firstAnimator) != null) {
                animatorSet2.cancel();
                countdownFragment.firstAnimator = null;
            }
            if (countdownFragment.secondAnimator != null && (animatorSet = countdownFragment.secondAnimator) != null) {
                animatorSet.cancel();
                countdownFragment.secondAnimator = null;
            }
            CrashKitActivity crashKitActivity = (CrashKitActivity) countdownFragment.requireHostActivity();
            String simpleName = LocationReviewFragment.class.getSimpleName();
            LocationReviewFragment crashDetailsFragment = new LocationReviewFragment();
            crashDetailsFragment.canFinish = false;
            crashKitActivity.pushFragment(crashDetailsFragment, simpleName);
        }
    }
}
