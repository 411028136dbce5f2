/*
 * Gson TypeToken that captures the nullable CrashData2 type for generic deserialisation.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class CrashDataTypeToken : TypeToken<CrashData2?>()
