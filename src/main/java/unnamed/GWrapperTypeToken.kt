/*
 * Captures the GWrapper type as a Gson TypeToken for deserializing it.
 */
package unnamed

import com.privilia.core.driving.detection.geo.GWrapper
import com.google.gson.reflect.TypeToken

class GWrapperTypeToken : TypeToken<GWrapper>()
