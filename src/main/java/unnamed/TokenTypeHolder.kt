/*
 * Captures the generic type HashMap<String, Boolean> for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class TokenTypeHolder : TypeToken<HashMap<String, Boolean>>()
