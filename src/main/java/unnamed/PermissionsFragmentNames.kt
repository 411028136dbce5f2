package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The names PermissionsFragment uses for its screen and view model (it imports
 * PermissionViewModelFactory as ViewModelFactory: that name is also the parking screen's, another role).
 */

/** The screen's analytics section: BaseFragment2's screenCategory. */
var BaseFragment2.screenSection: String?
    get() = screenCategory
    set(value) {
        screenCategory = value
    }

/** Set while the background-location request is out (the view model's backgroundRequested). */
val PermissionFlowViewModel.requestedBgPermission: AtomicBoolean get() = backgroundRequested

/** The popup the permissions screen shows (the view model's dialogState). */
val PermissionFlowViewModel.showDialog: MultiModeLiveData get() = dialogState

/** Makes the permissions screen's view model, over the fragment's activity. */
class PermissionViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PermissionFlowViewModel(ActivityProvider { fragment.requireActivity() }) as T
}
