package unnamed

import android.os.Bundle
import com.privilia.bestdriver.ui.screen.activities.OnboardingActivity

/**
 * Observer callbacks of an activity; [kind] selects which one runs. Kind 21: an OnboardingActivity
 * shows the screen of each StepRequest, the step payload being the screen's arguments.
 */
class ActivityCallback(private val kind: Int, private val activity: Any) : Transformer {

    override fun transform(source: Any?): Any {
        when (kind) {
            21 -> {
                val onboarding = activity as OnboardingActivity
                val request = source as StepRequest
                val fragment: BaseFragment2? = when (OnboardingStepMapping.`$EnumSwitchMapping$0`[request.step.ordinal]) {
                    1 -> GetStartedFragment()
                    2 -> VerifyCodeFragment()
                    3 -> ViewController()
                    5 -> PermissionsFragment()
                    6 -> TermsScreen()
                    else -> null
                }
                if (fragment != null) {
                    if (request.payload != null) {
                        fragment.arguments = request.payload as Bundle
                    }
                    onboarding.fragmentHandler = fragment
                    // The code screen goes on the back stack over the number screen: back (its edit pencil) returns there.
                    if (fragment is VerifyCodeFragment) CameraPhotoHelper.addFragment(onboarding, fragment)
                    else CameraPhotoHelper.replaceFragment(onboarding, fragment)
                }
            }
        }
        return Unit
    }
}
