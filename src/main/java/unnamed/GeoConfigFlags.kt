package unnamed

import java.util.function.Supplier

// The measurement config values GeoTripManager.readConfigValue (modes 25, 27, 28 and the rest) and
// WorkPolicyHelper.get (types 25, 27, 28 and the rest) read: each holder's supplier hands out its flags, whose static
// values are read. No flag name is shown for these and nothing in the tree sets them, so each holds its value, starting
// at the type's zero (null for the string).

// Each value is one of the app's FlagValues; no flag name is shown for these, so the name is null.

interface FlagBase

/** Mode 25's flags. */
object FlagStoreImpl : FlagBase {
    @JvmField
    val flag = FlagValue(null, false)
}

object FlagStoreHolder {
    @JvmField
    val instance = Supplier<Any> { FlagStoreImpl }
}

interface MeasurementBase

/** Mode 27's flags. */
object MeasurementImpl : MeasurementBase {
    @JvmField
    val flag = FlagValue(null, false)
}

object MeasurementHolder {
    @JvmField
    val instance = Supplier<Any> { MeasurementImpl }
}

interface LongBase

/** Mode 28's value (longFlag) and the other modes' (defaultLongFlag). */
object LongBaseImpl : LongBase {
    @JvmField
    val longFlag = FlagValue(null, 0L)

    @JvmField
    val defaultLongFlag = FlagValue(null, 0L)
}

object LongHolder {
    @JvmField
    val instance = Supplier<Any> { LongBaseImpl }
}

/** WorkPolicyHelper's numeric flags (types 25, 27 and 28). */
object NumericFlagsImpl {
    @JvmField
    val limitFlag = FlagValue(null, 0L)

    @JvmField
    val thresholdFlag = FlagValue(null, 0L)

    @JvmField
    val durationFlag = FlagValue(null, 0L)
}

object NumericFlagsHolder {
    @JvmField
    val supplier = Supplier<Any> { NumericFlagsImpl }
}

/** WorkPolicyHelper's string flag (the other types). */
object StringFlagsImpl {
    @JvmField
    val valueFlag = FlagValue(null, null)
}

object StringFlagsHolder {
    @JvmField
    val supplier = Supplier<Any> { StringFlagsImpl }
}
