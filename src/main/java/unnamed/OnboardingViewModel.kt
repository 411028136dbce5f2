package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the onboarding step asked for last; OnboardingActivity shows the screen of each step it
 * observes. A step asked for off the main thread (the SMS step, from the API reply's thread) is
 * posted to it.
 */
class OnboardingViewModel : ViewModel() {
    val steps = object : MutableLiveData<StepRequest>() {
        override fun setValue(value: StepRequest?) {
            if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
        }
    }
}
