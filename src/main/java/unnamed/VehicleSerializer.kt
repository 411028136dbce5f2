package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * An associated vehicle of a VehicleIdentificationLog (its associated_vehicles list): the vehicle id, how long (seconds
 * and percent of the trip) it was seen, and the devices observed. The three first fields are required; a missing
 * observed_devices reads as an empty list and an empty one is not written.
 */
object VehicleSerializer : KSerializer<AssociatedVehicle> {
    private val devicesSerializer = ListSerializer(String.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.targatelematics.shared.features.vehicle_identification.AssociatedVehicle") {
        element<String>("vehicle_id")
        element<Long>("duration_sec")
        element<Long>("duration_pct")
        element("observed_devices", devicesSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): AssociatedVehicle = decoder.decodeStructure(descriptor) {
        var seen = 0
        var vehicleId: String? = null
        var durationSec = 0L
        var durationPct = 0L
        var devices: List<String>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { vehicleId = decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { durationSec = decodeLongElement(descriptor, 1); seen = seen or 2 }
                2 -> { durationPct = decodeLongElement(descriptor, 2); seen = seen or 4 }
                3 -> { devices = decodeSerializableElement(descriptor, 3, devicesSerializer, devices); seen = seen or 8 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        AssociatedVehicle(seen, vehicleId, durationSec, durationPct, devices)
    }

    override fun serialize(encoder: Encoder, value: AssociatedVehicle) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.vehicleId)
        encodeLongElement(descriptor, 1, value.durationSec)
        encodeLongElement(descriptor, 2, value.durationPct)
        @Suppress("UNCHECKED_CAST")
        val devices = value.observedDevices as List<String>
        if (shouldEncodeElementDefault(descriptor, 3) || devices.isNotEmpty()) {
            encodeSerializableElement(descriptor, 3, devicesSerializer, devices)
        }
    }
}

/** The associated vehicle's descriptor under the name AssociatedVehicle's missing-field check reads. */
object AssociatedVehicleDescriptor {
    @JvmField
    val descriptor: SerialDescriptor = VehicleSerializer.descriptor
}
