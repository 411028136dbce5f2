package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.imagecapture.ImageCaptureBridge
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.internal.CameraCaptureResultImageInfo
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.camera.core.processing.Packet

// WorkPolicyHelper.process is CameraX's ProcessingInput2Packet (a captured image and its request to a packet with the
// rotation, crop and transform that are still to apply). These join its names to the CameraX members they stand for.

/** ProcessingNode.InputPacket: the captured image and its ProcessingRequest (package-private; read through the bridge). */
class CaptureInput(packet: Any?) {
    @JvmField
    val image: ImageProxy = ImageCaptureBridge.getImageProxy(packet)

    @JvmField
    val request = Request(ImageCaptureBridge.getProcessingRequest(packet))

    /** The ProcessingRequest's crop, rotation and sensor-to-buffer transform. */
    class Request(request: Any) {
        @JvmField
        val cropRect: Rect = ImageCaptureBridge.getCropRect(request)

        @JvmField
        val rotationDegrees: Int = ImageCaptureBridge.getRotationDegrees(request)

        @JvmField
        val sensorToBufferTransform: Matrix = ImageCaptureBridge.getSensorToBufferTransform(request)
    }
}

typealias ExifData = Exif

typealias FrameInfo = CameraCaptureResultImageInfo

/** The capture result the image info was made from. */
val CameraCaptureResultImageInfo.captureResult: CameraCaptureResult
    get() = cameraCaptureResult

/** The quirk under which the rotation option is not applied by the HAL, so the EXIF rotation is not folded in. */
typealias ExifQuirk = ImageCaptureRotationOptionQuirk

/** The device quirks. */
class QuirkRegistry private constructor() {
    fun <T : Quirk> get(quirkClass: Class<T>): T? = DeviceQuirks.get(quirkClass)

    companion object {
        @JvmField
        val INSTANCE = QuirkRegistry()
    }
}

/** The capture option that the rotation quirk leaves unsupported. */
object CaptureDefaults {
    @JvmField
    val DEFAULT = CaptureConfig.OPTION_ROTATION
}

/** The transform helpers the packet's size and crop are worked out with. */
object Transforms {
    @JvmStatic
    fun isQuarterTurn(degrees: Int): Boolean = TransformUtils.is90or270(degrees)

    @JvmStatic
    fun rectToRect(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix =
        TransformUtils.getRectToRect(source, target, rotationDegrees, mirroring)
}

typealias CapturePacket = Packet<ImageProxy>

/** Packet.of for an image: its format is the image's own, so the format passed is the one the packet reports. */
fun CapturePacket(
    image: ImageProxy, exif: Exif?, format: Int, size: Size, cropRect: Rect, rotationDegrees: Int,
    sensorToBufferTransform: Matrix, captureResult: CameraCaptureResult
): Packet<ImageProxy> = Packet.of(image, exif, size, cropRect, rotationDegrees, sensorToBufferTransform, captureResult)

/** A capture failure that is a file or stream read/write error (ImageCapture.ERROR_FILE_IO). */
fun ImageCaptureException(message: String, cause: Throwable?): ImageCaptureException =
    ImageCaptureException(ImageCapture.ERROR_FILE_IO, message, cause)
