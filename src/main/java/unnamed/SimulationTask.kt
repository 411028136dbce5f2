package unnamed

/** Runs one of the session simulations (SessionSimulator.simulate) when posted. */
class SimulationTask(@JvmField val simulator: SessionSimulator, @JvmField val mode: Int) : Runnable {
    override fun run() {
        simulator.simulate(mode)
    }
}
