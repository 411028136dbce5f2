package unnamed

import com.privilia.plan_info.PlansInfoData
import com.google.gson.reflect.TypeToken

/**
 * This concrete subclass keeps PlansInfoData as the type argument, so Gson can read it at runtime.
 */
class PlansInfoTypeToken : TypeToken<PlansInfoData>()
