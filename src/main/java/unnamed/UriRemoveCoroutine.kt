/*
 * Delegates to registerTrigger on the receiver with the given uri.
 */
package unnamed

import android.net.Uri

suspend fun MeasurementApi.uriRemove(uri: Uri) {
    registerTrigger(uri)
}
