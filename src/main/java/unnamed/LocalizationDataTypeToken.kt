/*
 * Captures the nullable LocalizationData type for Gson through a TypeToken subclass.
 */
package unnamed

import com.privilia.localization.LocalizationData
import com.google.gson.reflect.TypeToken

class LocalizationDataTypeToken : TypeToken<LocalizationData?>() {
}
