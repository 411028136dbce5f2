package unnamed;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.privilia.ui.crsh_kit.CrashKitActivity;
import com.targatelematics.targadrive.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CrashFlowPresenter extends ComponentBase {
    // 3 submits the report screen, any other value submits the recorded story
    public final int variant;

    public CrashFlowPresenter(int i) {
        super(2);
        this.variant = i;
    }

    public final void replaceFragment(BaseFragment baseFragment, String str) {
        CrashKitActivity crashKitActivity = (CrashKitActivity) this.host;
        PendingTransaction beginTransaction = new PendingTransaction(crashKitActivity.getFragmentController());
        beginTransaction.replace(R.id.fragment_container, baseFragment, str);
        beginTransaction.addToBackStack(str);
        beginTransaction.commit(false);
        crashKitActivity.currentFragment = baseFragment;
        Log.d("", "replace tag=".concat(str));
    }

    public void showDialogFragment() {
        AddPeopleFragment addPeopleFragment = (AddPeopleFragment) ((ReportWrapper) this.host);
        PendingTransaction beginTransaction = new PendingTransaction(addPeopleFragment.requireHostActivity().getFragmentController());
        PermissionHelper permissionHelper = new PermissionHelper(3, addPeopleFragment);
        DriverListFragment driverListFragment = new DriverListFragment();
        driverListFragment.setArguments(new Bundle());
        driverListFragment.driverAdapter = permissionHelper;
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + driverListFragment + "");
        }
        driverListFragment.styleMode = 1;
        driverListFragment.themeResId = android.R.style.Theme_Material_Light_Dialog;
        String simpleName = DriverListFragment.class.getSimpleName();
        driverListFragment.dismissed = false;
        driverListFragment.shownByMe = true;
        beginTransaction.addOperation(0, driverListFragment, simpleName, 1);
        driverListFragment.viewDestroyed = false;
        driverListFragment.backStackId = beginTransaction.commit(false);
    }

    public void handleSubmit() {
        switch (this.variant) {
            default:
                RecordStoryFragment recordStoryFragment = (RecordStoryFragment) ((ReportWrapper) this.host);
                recordStoryFragment.resetPlayer();
                if (recordStoryFragment.story.involvement != Involvement.YOU) {
                    ServiceLocator serviceLocator = ServiceLocator.instance;
                    List d = ((AccidentRepository) ServiceLocator.getEventRecorder().repository).getItems(((CrashKitActivity) recordStoryFragment.requireHostActivity()).accident.id);
                    int i2 = 0;
                    while (true) {
                        if (i2 >= d.size()) {
                            i2 = -1;
                            break;
                        } else if (((AccidentItem) d.get(i2)).id.equals(recordStoryFragment.story.id)) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    recordStoryFragment.story.audioFiles = RecordStoryFragment.audioFilePath != null ? new ArrayList(Arrays.asList(RecordStoryFragment.audioFilePath)) : null;
                    ServiceLocator serviceLocator2 = ServiceLocator.instance;
                    ServiceLocator.getEventRecorder().save(recordStoryFragment.story);
                    if (i2 > -1) {
                        d.set(i2, recordStoryFragment.story);
                    }
                } else if (RecordStoryFragment.audioFilePath != null) {
                    Log.d("tester", "your story: " + RecordStoryFragment.audioFilePath);
                    ((CrashKitActivity) recordStoryFragment.requireHostActivity()).accident.ownStory.audioFiles = new ArrayList(Arrays.asList(RecordStoryFragment.audioFilePath));
                } else {
                    ((CrashKitActivity) recordStoryFragment.requireHostActivity()).accident.ownStory.audioFiles = null;
                }
                if (recordStoryFragment.isBusy) {
                    if (recordStoryFragment.story.involvement == Involvement.YOU) {
                        recordStoryFragment.requireHostActivity().onBackPressed();
                        return;
                    } else {
                        ((CrashKitActivity) recordStoryFragment.requireHostActivity()).popFragmentsTo(2);
                        return;
                    }
                } else {
                    Involvement involvement = recordStoryFragment.story.involvement;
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
            if (countdownFragment.firstAnimator != null && (animatorSet2 = countdownFragment.firstAnimator) != null) {
                animatorSet2.cancel();
                countdownFragment.firstAnimator = null;
            }
            if (countdownFragment.secondAnimator != null && (animatorSet = countdownFragment.secondAnimator) != null) {
                animatorSet.cancel();
                countdownFragment.secondAnimator = null;
            }
            CrashKitActivity crashKitActivity = (CrashKitActivity) countdownFragment.requireHostActivity();
            String simpleName = CrashDetailsFragment.class.getSimpleName();
            CrashDetailsFragment crashDetailsFragment = new CrashDetailsFragment();
            crashDetailsFragment.reviewMode = false;
            crashKitActivity.pushFragment(crashDetailsFragment, simpleName);
        }
    }
}
