package androidx.camera.core.imagecapture;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

/**
 * Hands the project's copy of ProcessingInput2Packet (unnamed.WorkPolicyHelper.process) the package-private
 * ProcessingNode.InputPacket and ProcessingRequest members it reads; the packet and the request stay typed Object.
 */
public final class ImageCaptureBridge {
    private ImageCaptureBridge() {
    }

    public static ImageProxy getImageProxy(Object inputPacket) {
        return ((ProcessingNode.InputPacket) inputPacket).getImageProxy();
    }

    public static Object getProcessingRequest(Object inputPacket) {
        return ((ProcessingNode.InputPacket) inputPacket).getProcessingRequest();
    }

    public static Rect getCropRect(Object request) {
        return ((ProcessingRequest) request).getCropRect();
    }

    public static int getRotationDegrees(Object request) {
        return ((ProcessingRequest) request).getRotationDegrees();
    }

    public static Matrix getSensorToBufferTransform(Object request) {
        return ((ProcessingRequest) request).getSensorToBufferTransform();
    }

    /** CaptureNode's image-available listener (the project's copy in DelegatingAdapter): an image goes on. */
    public static void onImageProxyAvailable(Object captureNode, ImageProxy image) {
        ((CaptureNode) captureNode).onImageProxyAvailable(image);
    }

    /** The same listener's failure: reported against the request in progress, as CaptureNode does; with none, nothing is sent. */
    public static void sendCaptureError(Object captureNode, ImageCaptureException e) {
        CaptureNode node = (CaptureNode) captureNode;
        if (node.mCurrentRequest != null) {
            node.sendCaptureError(TakePictureManager.CaptureError.of(node.mCurrentRequest.getRequestId(), e));
        }
    }

    /** TakePictureManagerImpl's image pipeline (the project's copy of its capture-submission callback, CoreRepository). */
    public static ImagePipeline getImagePipeline(Object takePictureManager) {
        return ((TakePictureManagerImpl) takePictureManager).mImagePipeline;
    }

    /** The same callback's end, success or failure: the flash mode locked for the capture is unlocked. */
    public static void unlockFlashMode(Object takePictureManager) {
        ((TakePictureManagerImpl) takePictureManager).mImageCaptureControl.unlockFlashMode();
    }
}
