/*
 * Applies data emitted for the policy vehicles screen to the fragment's view binding, with kind
 * choosing the behaviour. Kind 0 rebuilds the vehicle rows from a List of VehicleData, and any
 * other kind sets the progress view's visibility from an Int. transform returns Unit in both
 * cases.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.privilia.bestdriver.data.model.VehicleData
import com.privilia.main_activity.tabs.policy.PolicyVehiclesFragment
import com.targatelematics.targadrive.R

class PolicyVehiclesUpdater(
    val fragment: PolicyVehiclesFragment,
    val kind: Int
) : Transformer {

    override fun transform(p0: Any?): Any = when (kind) {
        0 -> {
            // Skips the rebuild while the fragment has no binding, whereas the other branch relies
            // on requireBinding.
            if (fragment.viewBinding != null) {
                val frag = fragment
                val binding: PolicyVehiclesBinding =
                    frag.requireBinding() as PolicyVehiclesBinding

                val container = binding.policyInsuredVehicles
                // Clears earlier rows so each emission replaces the list instead of appending to
                // it; an empty list leaves the container empty.
                container.removeAllViews()

                for (vehicle in p0 as List<VehicleData>) {
                    val inflater = frag.requireContext().getSystemService("layout_inflater") as LayoutInflater
                    val vehicleView = inflater.inflate(R.layout.view_policy_vehicle, null)
                    val vehicleDescription = vehicleView.findViewById<View>(R.id.vehicle_description)!!
                    val vinLabel = vehicleView.findViewById<View>(R.id.vin_label)!!

                    // With details present, the description shows and the VIN label hides; without
                    // them it is the reverse. The VIN text is set in both cases.
                    if (vehicle.getDetails() != null) {
                        vehicleDescription.visibility = View.VISIBLE
                        vinLabel.visibility = View.GONE

                        vehicleView.findViewById<TextView>(R.id.vehicle_type_year)!!.text =
                            "${vehicle.getDetails()!!.getEstMileage()} "
                        vehicleView.findViewById<TextView>(R.id.vehicle_type_make)!!.text =
                            "${vehicle.getDetails()!!.getChassisNumber()} ${vehicle.getDetails()!!.getDetails()}"
                    } else {
                        vehicleDescription.visibility = View.GONE
                        vinLabel.visibility = View.VISIBLE
                    }

                    vehicleView.findViewById<TextView>(R.id.vehicle_vin)!!.text =
                        vehicle.getVin()

                    container.addView(vehicleView)
                }
            }
            Unit
        }

        else -> {
            val frag = fragment
            val binding: PolicyVehiclesBinding =
                frag.requireBinding() as PolicyVehiclesBinding
            // The Int is used directly as a visibility constant such as View.VISIBLE or View.GONE.
            binding.progressView.visibility = (p0 as Int)
            Unit
        }
    }
}
