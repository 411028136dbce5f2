package unnamed

import com.google.android.gms.internal.measurement.zzer
import com.google.android.gms.internal.measurement.zzey
import com.google.android.gms.measurement.internal.MeasurementInternalBridge
import com.google.android.gms.measurement.internal.zzet

/**
 * The audience-filter protos that BaseSyncHandler's conditions evaluate: measurement's StringFilter
 * (zzey) and NumberFilter (zzer), and the measurement logger (zzet) whose warning channel reports a
 * bad REGEXP.
 */
typealias StringCondition = zzey
typealias NumberCondition = zzer
typealias AudienceLogger = zzet

/** StringFilter.MatchType, in proto order (the library's zzj() is the number plus one). */
enum class StringMatchType { UNKNOWN_MATCH_TYPE, REGEXP, BEGINS_WITH, ENDS_WITH, PARTIAL, EXACT, IN_LIST }

/** NumberFilter.ComparisonType, in proto order (the library's zzm() is the number plus one). */
enum class NumberComparisonType { UNKNOWN_COMPARISON_TYPE, LESS_THAN, GREATER_THAN, EQUAL, BETWEEN }

val StringCondition.isValid: Boolean get() = zzi()
val StringCondition.matchType: StringMatchType get() = StringMatchType.entries[zzj() - 1]
val StringCondition.valueCountCount: Int get() = zza()
val StringCondition.hasValue: Boolean get() = zzh()
val StringCondition.value: String get() = zzd()
val StringCondition.isCaseSensitive: Boolean get() = zzf()
@Suppress("UNCHECKED_CAST")
val StringCondition.values: List<String> get() = zze() as List<String>

val NumberCondition.isValid: Boolean get() = zzg()
val NumberCondition.comparisonType: NumberComparisonType get() = NumberComparisonType.entries[zzm() - 1]
val NumberCondition.hasValue: Boolean get() = zzh()
val NumberCondition.hasLowerBound: Boolean get() = zzk()
val NumberCondition.hasUpperBound: Boolean get() = zzj()
val NumberCondition.value: String get() = zzc()
val NumberCondition.lowerBound: String get() = zze()
val NumberCondition.upperBound: String get() = zzd()

val AudienceLogger.warning: com.google.android.gms.measurement.internal.zzer get() = zzk()

/** Logs the message with the value as its argument. */
fun com.google.android.gms.measurement.internal.zzer.log(value: Any?, message: String) = zzb(message, value)

object FilterUtils {
    @JvmStatic
    fun isNumeric(value: String?): Boolean = MeasurementInternalBridge.isNumeric(value)
}
