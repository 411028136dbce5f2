package unnamed

import kotlinx.serialization.Serializable

/**
 * The core config's tripThresholds: the bounds, in metres, of the stretch between the previous trip's
 * end and this trip's detection that a compensation may cover. At or above maxDistance the trip map
 * draws no compensation, below minDistance a straight line. JSON keys are the property names.
 */
@Serializable
class TripThresholds(
    @JvmField val maxDistance: Int = 0,
    @JvmField val minDistance: Int = 0,
)
