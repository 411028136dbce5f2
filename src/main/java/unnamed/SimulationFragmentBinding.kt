package unnamed

import android.widget.Button
import android.widget.TextView

/** The views of fragment_simulation that SimulationFragment and DeviceStore use. */
class SimulationFragmentBinding(
    @JvmField val startButton: Button,
    @JvmField val routeButton: Button,
    @JvmField val speedButton: Button,
    @JvmField val durationButton: Button,
    @JvmField val resetButton: Button,
    @JvmField val progressText: TextView,
    @JvmField val speedText: TextView
)
