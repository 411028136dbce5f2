/*
 * Gson type token that holds PlansInfoData as its captured generic type.
 */
package unnamed

import com.privilia.plan_info.PlansInfoData
import com.google.gson.reflect.TypeToken

class PlansInfoTypeToken2 : TypeToken<PlansInfoData>()
