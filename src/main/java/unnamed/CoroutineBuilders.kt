package unnamed

/** Where the code's launch helper lives (CameraPhotoHelper.launchCoroutine, kotlinx's launch). */
typealias CoroutineBuilders = CameraPhotoHelper
