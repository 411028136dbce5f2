package unnamed

import kotlinx.serialization.KSerializer

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.datetime.IllegalTimeZoneException

/**
 * Creates [TimeZoneInfo] instances from zone ids.
 */
object TimeZoneFactory {

    /**
     * Parses [zoneId]; an invalid id is reported as [IllegalTimeZoneException].
     */
    @JvmStatic
    @Throws(IllegalTimeZoneException::class)
    fun parseZone(zoneId: String): TimeZoneInfo =
        try {
            this.zoneId(ZoneId.of(zoneId))
        } catch (e: Exception) {
            // Only DateTimeException is wrapped. Other exceptions propagate unchanged.
            if (e is DateTimeException) {
                throw IllegalTimeZoneException(e)
            } else {
                throw e
            }
        }

    /**
     * Wraps [zoneId], using a fixed-offset zone for offsets and fixed-offset regions.
     */
    @JvmStatic
    fun zoneId(zoneId: ZoneId): TimeZoneInfo =
        if (zoneId is ZoneOffset) {
            FixedOffsetZone(ZoneOffsetValue(zoneId))
        } else {
            val normalized = try {
                // A rules lookup that throws ArrayIndexOutOfBoundsException is treated as not
                // fixed.
                zoneId.rules.isFixedOffset
            } catch (e: ArrayIndexOutOfBoundsException) {
                false
            }
            // Regions with fixed rules keep their region id inside the fixed-offset wrapper.
            if (normalized) {
                // the normalized zone must be an offset
                ZoneOffsetValue(zoneId.normalized() as ZoneOffset)
                FixedOffsetZone(zoneId)
            } else {
                TimeZoneInfo(zoneId)
            }
        }

    fun serializer(): KSerializer<TimeZoneInfo> = TimeZoneInfoSerializer
}
