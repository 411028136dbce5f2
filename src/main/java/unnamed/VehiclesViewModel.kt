package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privilia.bestdriver.data.model.VehicleData
import io.reactivex.disposables.Disposable

/**
 * The policy tab's vehicles: [vehicles] follows the synced vehicles of [repository] (loaded and synced when the
 * model is made); [vehicleState] is the progress view's visibility, shown until the first list arrives.
 */
class VehiclesViewModel : ViewModel() {
    val repository: VehicleDataSyncManager = ServiceLocator.getSecureStorage()

    val vehicles = MutableLiveData<List<VehicleData>>()

    val vehicleState = MutableLiveData<Int>(View.VISIBLE)

    private val subscription: Disposable = repository.refresh().subscribe { list ->
        vehicles.postValue(list)
        vehicleState.postValue(View.GONE)
    }

    override fun onCleared() {
        subscription.dispose()
    }
}
