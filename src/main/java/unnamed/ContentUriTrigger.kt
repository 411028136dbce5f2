/*
 * A value type that pairs a content Uri with a descendants flag. Equality and hashing compare both
 * fields, so two triggers match only when both the uri and the flag agree.
 */
package unnamed

import android.net.Uri

internal class ContentUriTrigger(internal val uri: Uri, internal val triggerForDescendants: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContentUriTrigger

        return if (uri != other.uri) false else triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}
