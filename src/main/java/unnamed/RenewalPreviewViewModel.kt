package unnamed

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.privilia.bestdriver.data.model.DiscountPreviewData

/**
 * The renewal preview card's model (RenewalPreviewFragment): the enrollment's discount preview from the discount
 * preview repository while the screen is started, its discount state, and the bottom message whose button opens the
 * app's notification settings (as the preview binder does for a message).
 */
class RenewalPreviewViewModel : BaseViewModel(), DefaultLifecycleObserver {
    val renewalData = MutableLiveData<DiscountPreviewData?>()
    val statusData = MutableLiveData<QualifierMode?>()
    val messageData = MutableLiveData<String?>()

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val repository = ServiceLocator.discountPreviewRepository.value as DiscountPreviewRepository
        disposables.add(repository.loadPreview().subscribe { item ->
            val data = item as DiscountPreviewData
            renewalData.postValue(data)
            statusData.postValue(data.discountState)
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        disposables.clear()
    }

    fun handleBottomMessageButton(message: String) {
        AppUtil.openNotificationSettings(AppContainer.getInstance().context as Context)
    }
}
