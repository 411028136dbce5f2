package unnamed

import androidx.camera.core.CameraState
import androidx.camera.core.impl.CameraStateRegistry
import androidx.lifecycle.MutableLiveData

// The camera state machine role of CameraMetadataHolder (kind 5) names CameraX's camera-state types
// in its own way: the registry it reports to, the state type, the published state and its holder.

typealias CameraInfoSource = CameraStateRegistry

typealias CameraStatus = CameraState.Type

typealias LiveValue = MutableLiveData<Any?>

/** A camera state of the given type, with the error that caused it if any (CameraState.create). */
fun CameraStatusEvent(type: CameraState.Type, error: CameraState.StateError?): CameraState =
    CameraState.create(type, error)
