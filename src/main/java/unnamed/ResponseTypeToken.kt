/*
 * Gives Gson the FinishState type for deserialising a response.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ResponseTypeToken: TypeToken<FinishState>()
