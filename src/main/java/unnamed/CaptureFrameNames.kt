package unnamed

import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.internal.CameraCaptureResultImageInfo
import androidx.camera.core.internal.utils.RingBuffer

// The zero-shutter-lag frame buffer reads a camera frame's capture result under these names.

fun ImageProxy.info(): ImageInfo = imageInfo

val CameraCaptureResultImageInfo.result: CameraCaptureResult get() = cameraCaptureResult

fun CameraCaptureResult.focusState(): CameraCaptureMetaData.AfState = afState

fun CameraCaptureResult.exposureState(): CameraCaptureMetaData.AeState = aeState

fun CameraCaptureResult.whiteBalanceState(): CameraCaptureMetaData.AwbState = awbState

/** Told when the buffer drops its oldest frame. */
typealias FrameRemovalListener = RingBuffer.OnRemoveCallback<*>
