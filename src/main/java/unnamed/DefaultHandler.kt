package unnamed

import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.RingBuffer

/**
 * The zero-shutter-lag frame buffer's removal callback (SharedHolder2's ring-buffer role, kind 0):
 * a frame dropped from the buffer is closed, so its image goes back to the camera, as CameraX's
 * own ZSL buffer does.
 */
class DefaultHandler(@JvmField val kind: Int) : RingBuffer.OnRemoveCallback<ImageProxy> {
    override fun onRemove(item: ImageProxy) {
        item.close()
    }
}
