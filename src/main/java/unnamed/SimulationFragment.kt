package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.targatelematics.targadrive.R

/**
 * Engineering screen of a simulated drive along a route: the start, route, speed, duration and
 * reset buttons, the progress and speed read-outs and a map whose marker follows the run.
 * DeviceStore reports the run into it (onSimulationStarted, onProgress).
 */
class SimulationFragment : Fragment(R.layout.fragment_simulation), OnMapReadyCallback {

    lateinit var binding: SimulationFragmentBinding

    /** The map, the marker icon and the marker of the run; null until the map is ready. */
    @JvmField
    var markerHolder: SimulationMarkerHolder? = null

    /** The length of the simulated drive. */
    @JvmField
    var durationMs = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SimulationFragmentBinding(
            view.requireViewById(R.id.simulation_start_button),
            view.requireViewById(R.id.simulation_route_button),
            view.requireViewById(R.id.simulation_speed_button),
            view.requireViewById(R.id.simulation_duration_button),
            view.requireViewById(R.id.simulation_reset_button),
            view.requireViewById(R.id.simulation_progress_text),
            view.requireViewById(R.id.simulation_speed_text)
        )
        (childFragmentManager.findFragmentById(R.id.simulation_map) as SupportMapFragment?)?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        markerHolder = SimulationMarkerHolder(map, BitmapDescriptorFactory.defaultMarker())
    }

    /** Clears the read-outs of the previous run before a new one starts. */
    fun prepareSimulation() {
        binding.progressText.text = ""
        binding.speedText.text = ""
    }
}
