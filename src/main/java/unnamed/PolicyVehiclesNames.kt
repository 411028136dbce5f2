package unnamed

import com.privilia.bestdriver.data.model.VehicleDetails
import com.privilia.main_activity.tabs.policy.PolicyVehiclesFragment

/** The fragment_policy_vehicles binding, under the name PolicyVehiclesUpdater uses. */
typealias PolicyVehiclesBinding = VehiclesFragmentBinding

/** The fragment's binding; null until its view is created. */
val PolicyVehiclesFragment.viewBinding: VehiclesFragmentBinding?
    get() = getBinding()

// A vehicle row's texts (view_policy_vehicle: vehicle_type_year, vehicle_type_make): year, then make and model.
fun VehicleDetails.getEstMileage(): String? = year
fun VehicleDetails.getChassisNumber(): String? = make
fun VehicleDetails.getDetails(): String? = model
