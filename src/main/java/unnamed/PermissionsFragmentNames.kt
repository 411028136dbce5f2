package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.atomic.AtomicBoolean
import com.targatelematics.targadrive.R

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

/*
 * The names the screen's observers (OnboardingObserver) read. The switches come in the order of the states they follow
 * (full location, phone, activity, nearby devices); the hint overlay shows the view model's popup (PopupState, which
 * they read as PermissionsScreen): its title, the location image and the popup's text and buttons (mid_lay), the
 * two location hints and the precise-location row of the included location layout.
 */
val ViewBindingBase2.firstSwitch: SwitchCompat get() = fullLocationSwitch
val ViewBindingBase2.secondSwitch: SwitchCompat get() = phoneSwitch
val ViewBindingBase2.thirdSwitch: SwitchCompat get() = activitySwitch
val ViewBindingBase2.fourthSwitch: SwitchCompat get() = nearbyDevicesSwitch
val ViewBindingBase2.permissionsHint: View get() = overlayLayout
val ViewBindingBase2.titleText: TextView get() = explanationTitle
val ViewBindingBase2.locationImage: View get() = root.requireViewById<View>(R.id.imageView7)
val ViewBindingBase2.locationDescription: View get() = midLayout
val ViewBindingBase2.coarseLocationHint: View get() = dialogLayout
val ViewBindingBase2.locationSettingsHint: View get() = promptLayout
val ViewBindingBase2.secondaryHint: View get() = root.requireViewById<View>(R.id.card_view_hint)
val ViewBindingBase2.preciseLocationRow: LocationPermissionLayoutBinding get() = locationPermissionLayout
val LocationPermissionLayoutBinding.firstIcon: View get() = handImage
val LocationPermissionLayoutBinding.firstLabel: View get() = title
val LocationPermissionLayoutBinding.secondLabel: View get() = text
val LocationPermissionLayoutBinding.secondIcon: View get() = toggleImage

/** The popup states under the names the observers read (PopupState's EVERYTHING_GRANTED...). */
typealias PermissionsScreen = PopupState

/** The warning the flow asks for (resultState), under the observers' names: required is canRequest. */
typealias WarningInfo = PermissionRequestState
val PermissionRequestState.required: Boolean get() = canRequest
