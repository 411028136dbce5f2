package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of EstimateRenewalDiscountActivity. It holds `discount`: true asks the screen to report RESULT_OK
 * and close. It starts unset; whatever posts true to it closes the screen.
 */
class EstimateRenewalDiscountViewModel : ViewModel() {
    val discount: MutableLiveData<Boolean> = MutableLiveData()
}
