/*
 * Captures the nullable Any type for Gson through a TypeToken subclass.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
