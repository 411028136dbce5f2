package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

/**
 * The home alerts' model: [alerts] follows the issues [repository] finds at each compliance re-check.
 * [alertsTrigger] is the alert to open; nothing in the app sets it yet.
 */
class HomeAlertsViewModel : ViewModel() {
    val repository = IssueCollector(AppContainer.getInstance().context as Context)

    val alerts = MutableLiveData<List<Issue>>()

    val alertsTrigger = MutableLiveData<String>()

    @Suppress("UNCHECKED_CAST")
    private val subscription: Disposable = repository.store.subscribe { alerts.postValue(it as List<Issue>) }

    override fun onCleared() {
        subscription.dispose()
    }
}
