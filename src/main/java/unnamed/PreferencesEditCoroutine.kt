@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences as bb0
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Builds the suspending step that copies the given preferences into a new mutable instance,
 * lets [transform] edit the copy and returns it.
 */
fun editStep(transform: suspend (bb0) -> Unit): suspend (bb0) -> bb0 = { preferences ->
    val map = Collections.unmodifiableMap(preferences.asMap())
    val copy = bb0(LinkedHashMap(map), false)
    transform(copy)
    copy
}
