package unnamed;

import android.view.View;

import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity;
import com.targatelematics.targadrive.R;

/**
 * The welcome screen's two buttons (GetStartedFragment): kind 1 "get started" moves the onboarding
 * on to the login step; kind 0 "learn more" opens the page in R.string.get_started_learn_more_url,
 * which ships empty (nothing in the tree names that page), so with no URL set nothing opens.
 */
public final class StartScreenClickListener implements View.OnClickListener {
    public final GetStartedFragment fragment;
    public final int kind;

    public StartScreenClickListener(GetStartedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            OnboardingActivity activity = (OnboardingActivity) fragment.requireActivity();
            activity.dispatchAction(OnboardingStep.LOGIN, null);
            return;
        }
        DeviceUtils.INSTANCE.openUrl(view.getContext(), view.getContext().getString(R.string.get_started_learn_more_url));
    }
}
