package unnamed

/** The simulation map (a GoogleMap), the icon of its marker and the marker of the current run. */
class SimulationMarkerHolder(@JvmField val map: Any?, @JvmField val icon: Any?) {

    @JvmField
    var marker: Any? = null
}
