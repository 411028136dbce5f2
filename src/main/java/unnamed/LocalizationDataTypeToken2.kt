/*
 * Gson TypeToken that captures the nullable LocalizationData type for generic deserialisation.
 */
package unnamed

import com.privilia.localization.LocalizationData
import com.google.gson.reflect.TypeToken

class LocalizationDataTypeToken2 : TypeToken<LocalizationData?>()
