package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The names WorkPolicyHelper's standby worker and FCM token task read (DeviceStatus reads the same config chain).

/**
 * The core config's `settings` block (TripConfig2.settings): its `device` block (WorkPolicyHelper, DeviceStatus,
 * ResponseHandler) and its `location` block (WakeLockManager); JSON keys are the property names.
 */
@Serializable
class CoreSettings(
    @JvmField val device: DeviceSettings = DeviceSettings(),
    @JvmField val location: LocationSettings = LocationSettings(),
) {
    /** The device block under the name ResponseHandler's standby comparison reads it by (`standbyRef.standby`). */
    @JvmField @Transient val standbyRef: DeviceSettings = device
}

/**
 * `settings.location`: the location parameters by name, as strings (`wakeLockDefault`: the map that
 * WakeLockManager reads `wake_lock_enabled` from through AppConfig.getInt; a missing key reads as 0).
 */
@Serializable
class LocationSettings(@JvmField val wakeLockDefault: Map<String, String> = emptyMap())

/** `settings.device`: the device standby reset config (`settings.device.standby`). */
@Serializable
class DeviceSettings(
    @JvmField @Serializable(with = StandbyConfigSerializer::class) val standby: StandbyConfig = StandbyConfig(),
)

/**
 * StandbyConfig (a Java model) as JSON: its four fields under their own names; a missing key keeps the field's
 * default (false / 0), unknown keys are left to the Json instance's settings.
 */
object StandbyConfigSerializer : KSerializer<StandbyConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.StandbyConfig") {
        element<Boolean>("enabled", isOptional = true)
        element<Int>("resetIntervalSec", isOptional = true)
        element<Int>("resetDurationSec", isOptional = true)
        element<Int>("forceShowPeriodSec", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StandbyConfig = decoder.decodeStructure(descriptor) {
        val config = StandbyConfig()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> config.enabled = decodeBooleanElement(descriptor, 0)
                1 -> config.resetIntervalSec = decodeIntElement(descriptor, 1)
                2 -> config.resetDurationSec = decodeIntElement(descriptor, 2)
                3 -> config.forceShowPeriodSec = decodeIntElement(descriptor, 3)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        config
    }

    override fun serialize(encoder: Encoder, value: StandbyConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.enabled)
        encodeIntElement(descriptor, 1, value.resetIntervalSec)
        encodeIntElement(descriptor, 2, value.resetDurationSec)
        encodeIntElement(descriptor, 3, value.forceShowPeriodSec)
    }
}

/**
 * The app's push messaging module (AppContainer.messagingModule; Firebase Cloud Messaging). The FCM token task only
 * checks that it is in place before it asks FirebaseMessaging for the token; no member of it is called.
 */
class MessagingModule

/**
 * Runs a task on the holder's behalf: invokeAllSuspend has it fill its transformer list before any transformer runs.
 * The task runs under the holder's lock, so the list is filled whole.
 */
open class DisposableHandler2 {
    open fun handle(task: Runnable) {
        synchronized(this) { task.run() }
    }
}

/**
 * Collects the transformers to run: copies the non-null ones of [futures] into [collected], in order. The third
 * argument is the caller's continuation slot, which this collector does not use.
 */
class TransformerCollector(
    @JvmField val futures: List<Transformer?>?,
    @JvmField val collected: MutableList<Transformer>,
    @JvmField val continuation: Any?,
) : Runnable {
    override fun run() {
        futures?.filterNotNullTo(collected)
    }
}

/** Runs a collected transformer: it is given no source (invokeAllSuspend passes none). */
fun Transformer.run() {
    transform(null)
}
