/*
 * Calls registerSource on the receiver with the uri and the optional input event.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun MeasurementApi.triggerEvent(uri: Uri, inputEvent: InputEvent?) {
    registerSource(uri, inputEvent)
}
