package unnamed

/** A played-back trip sample: the location sample (coordinates, speed, timestamp) of the simulator. */
typealias SimulationSample = ViewAttributes
