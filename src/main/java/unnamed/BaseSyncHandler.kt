/*
 * The abstract base keeps four untyped slots whose contents depend on which constructor ran. One
 * constructor stores a network and storage pair with a MultiModeLiveData cache; the other stores a
 * preference and seeds a MutableStateFlow from its saved JSON. saveValue and submitData cast those
 * slots back, so each works only on an instance built the matching way. The companion functions
 * judge string and number conditions, returning null instead of false when a condition cannot be
 * used. That lets callers tell "no verdict" apart from "no match", and negateBoolean keeps that
 * null intact.
 */
package unnamed

import java.math.BigDecimal
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.launch

abstract class BaseSyncHandler {
    /**
     * Only the preference constructor sets this, to a MutableStateFlow that saveValue casts back
     * and updates.
     */
    @JvmField
    var stateHolder: Any? = null

    /**
     * Only the network and storage constructor sets this, to a MultiModeLiveData starting at 0.
     */
    @JvmField
    var cache: Any? = null

    /**
     * submitData casts this slot to DeviceListAdapter before submitting items.
     */
    @JvmField
    var networkManager: Any? = null

    /**
     * Holds a StorageManager or a StoredPreference, depending on the constructor; saveValue
     * requires the StoredPreference.
     */
    @JvmField
    var storageManager: Any? = null

    /**
     * Leaves every slot null, so a later saveValue or submitData call throws when it casts its
     * slot.
     */
    constructor()

    constructor(networkManager: NetworkManager, storageManager: StorageManager) {
        this.networkManager = networkManager
        this.storageManager = storageManager
        cache = MultiModeLiveData(0)
    }

    /** A stored-value repository: the state starts from the value saved under saveValue's key, if any. */
    constructor(scope: CoroutineScope, preference: StoredPreference) {
        storageManager = preference
        // Must read the same key that saveValue writes; when nothing is stored, the flow starts at
        // null.
        val json = preference.storage.getString("p_en_dr__j", null)
        stateHolder = kotlinx.coroutines.flow.MutableStateFlow(json?.let { JsonCodec.instance.decode(preference.serializer, it) })
    }

    abstract fun isReady(): Boolean
    
    abstract fun isSyncing(): Boolean
    
    abstract fun getVersion(): Int

    abstract fun notifyTags(vararg tags: String)

    suspend fun saveValue(data: Any?) {
        // storageManager holds the stored preference here, not the plain storage
        val preference = storageManager as StoredPreference
        // The value is serialized with the preference's own serializer before being written as a
        // string.
        val json = JsonCodec.instance.encode(preference.serializer as KSerializer<Any?>, data)
        (preference.storage as StorageManager).putString("p_en_dr__j", json, true)
        val state = stateHolder as kotlinx.coroutines.flow.MutableStateFlow<Any?>
        // StateFlow already ignores equal values, so this check only skips a redundant assignment.
        if (state.value != data) {
            state.value = data
        }
    }

    fun submitData(data: List<Any>) {
        // Main.immediate runs the submission at once when already on the main thread and
        // dispatches it otherwise; each call makes a fresh scope that nothing cancels.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            (networkManager as DeviceListAdapter).submitItems(data)
        }
    }

    companion object {
        @JvmStatic
        fun negateBoolean(value: Boolean?, negate: Boolean): Boolean? {
            // A null verdict stays null; otherwise negate flips it, so true with negate true gives
            // false.
            return if (value == null) null else value xor negate
        }

        @JvmStatic
        fun evaluateStringCondition(input: String?, condition: StringCondition, logger: AudienceLogger): Boolean? {
            // Any unusable input or condition yields null rather than false.
            if (input == null) return null
            
            if (!condition.isValid) return null

            val matchType = condition.matchType
            if (matchType === StringMatchType.UNKNOWN_MATCH_TYPE) return null

            if (matchType === StringMatchType.IN_LIST) {
                if (condition.valueCountCount == 0) return null
            } else {
                if (!condition.hasValue) return null
            }

            var compareWith = input
            val targetValue = condition.value
            val isCaseSensitive = condition.isCaseSensitive

            // Regex and list values are never uppercased here: the regex uses case flags, and the
            // list is uppercased separately below.
            val valueToCompare = if (isCaseSensitive || matchType === StringMatchType.REGEXP || matchType === StringMatchType.IN_LIST) {
                targetValue
            } else {
                targetValue.uppercase(Locale.ENGLISH)
            }

            var valuesList: List<String>? = null
            if (condition.valueCountCount != 0) {
                val values = condition.values
                valuesList = values
                // Case-insensitive lists are uppercased with the English locale, so values a and B
                // become A and B.
                if (!isCaseSensitive) {
                    valuesList = Collections.unmodifiableList(ArrayList<String>(values.size).apply {
                        for (v in values) {
                            add(v.uppercase(Locale.ENGLISH))
                        }
                    })
                }
            }

            var regexPattern: String? = null
            if (matchType === StringMatchType.REGEXP) {
                regexPattern = valueToCompare
            }

            // IN_LIST needs a non-empty list; the other types need a target value.
            val isValid = if (matchType === StringMatchType.IN_LIST) {
                !valuesList.isNullOrEmpty()
            } else {
                valueToCompare != null
            }

            if (!isValid) return null

            var flags = 0
            // Input is uppercased to match the uppercased target, except for regex. For example, a
            // case-insensitive EXACT with value abc and input Abc compares ABC to ABC and returns
            // true.
            if (!isCaseSensitive && matchType !== StringMatchType.REGEXP) {
                compareWith = compareWith.uppercase(Locale.ENGLISH)
            }

            return when (matchType) {
                StringMatchType.EXACT -> compareWith == valueToCompare
                StringMatchType.BEGINS_WITH -> compareWith.startsWith(valueToCompare)
                StringMatchType.ENDS_WITH -> compareWith.endsWith(valueToCompare)
                StringMatchType.PARTIAL -> compareWith.contains(valueToCompare)
                StringMatchType.REGEXP -> {
                    if (regexPattern != null) {
                        try {
                            if (!isCaseSensitive) {
                                flags = flags or Pattern.CASE_INSENSITIVE
                                flags = flags or Pattern.UNICODE_CASE
                            }
                            Pattern.compile(regexPattern, flags).matcher(compareWith).matches()
                        } catch (e: PatternSyntaxException) {
                            // An unparsable expression is logged and gives no verdict instead of
                            // throwing.
                            logger.warning.log(regexPattern, "Invalid regular expression in REGEXP audience filter. expression")
                            null
                        }
                    } else {
                        null
                    }
                }
                // A case-insensitive input b becomes B and matches the list A, B.
                StringMatchType.IN_LIST -> valuesList?.contains(compareWith) ?: null
                else -> null
            }
        }

        @JvmStatic
        fun evaluateNumberCondition(input: Long, condition: NumberCondition): Boolean? {
            return try {
                // An epsilon of 0 makes EQUAL an exact comparison.
                compareNumber(BigDecimal(input), condition, 0.0)
            } catch (e: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        fun compareNumber(input: BigDecimal, condition: NumberCondition, epsilon: Double): Boolean? {
            if (!condition.isValid) return null

            val comparisonType = condition.comparisonType
            if (comparisonType === NumberComparisonType.UNKNOWN_COMPARISON_TYPE) return null

            if (comparisonType === NumberComparisonType.BETWEEN) {
                if (!condition.hasLowerBound || !condition.hasUpperBound) return null
            } else if (!condition.hasValue) {
                return null
            }

            var valueToUse: BigDecimal? = null
            var lowerBoundDecimal: BigDecimal? = null
            var upperBoundDecimal: BigDecimal? = null

            if (comparisonType === NumberComparisonType.BETWEEN) {
                // Bounds are screened with isNumeric first, and any parse failure that still
                // occurs also yields null.
                if (!FilterUtils.isNumeric(condition.lowerBound) || !FilterUtils.isNumeric(condition.upperBound)) return null
                try {
                    lowerBoundDecimal = BigDecimal(condition.lowerBound)
                    upperBoundDecimal = BigDecimal(condition.upperBound)
                } catch (e: NumberFormatException) {
                    return null
                }
            } else {
                if (!FilterUtils.isNumeric(condition.value)) return null
                try {
                    valueToUse = BigDecimal(condition.value)
                } catch (e: NumberFormatException) {
                    return null
                }
            }

            if (comparisonType === NumberComparisonType.BETWEEN) {
                if (lowerBoundDecimal == null) return null
            } else if (valueToUse == null) {
                return null
            }

            return when (comparisonType) {
                NumberComparisonType.LESS_THAN -> {
                    if (valueToUse == null) null else input.compareTo(valueToUse) < 0
                }
                NumberComparisonType.GREATER_THAN -> {
                    if (valueToUse == null) null else input.compareTo(valueToUse) > 0
                }
                NumberComparisonType.EQUAL -> {
                    if (valueToUse == null) {
                        null
                    } else {
                        // BigDecimal.compareTo ignores scale, so 2.0 equals 2.
                        if (epsilon == 0.0) {
                            input.compareTo(valueToUse) == 0
                        } else {
                            // A nonzero epsilon widens EQUAL to the open range of value plus or
                            // minus twice epsilon. With value 10 and epsilon 0.5, that range is 9
                            // to 11, so 10.9 matches and 9 does not.
                            val lower = valueToUse.subtract(BigDecimal(epsilon).multiply(BigDecimal(2)))
                            val upper = valueToUse.add(BigDecimal(epsilon).multiply(BigDecimal(2)))
                            input.compareTo(lower) > 0 && input.compareTo(upper) < 0
                        }
                    }
                }
                // Both bounds are inclusive, so lower 1 and upper 5 accept an input of exactly 5.
                NumberComparisonType.BETWEEN -> {
                    if (lowerBoundDecimal == null) null
                    else input.compareTo(lowerBoundDecimal) >= 0 && input.compareTo(upperBoundDecimal!!) <= 0
                }
                else -> null
            }
        }
    }
}
