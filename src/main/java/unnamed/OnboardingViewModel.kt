package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the onboarding step asked for last; OnboardingActivity shows the screen of each step it
 * observes.
 */
class OnboardingViewModel : ViewModel() {
    val steps = MutableLiveData<StepRequest>()
}
