/*
 * Gson type token that holds FinishState as its captured generic type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ItemTypeToken : TypeToken<FinishState>()
