package androidx.camera.core.imagecapture;

import android.graphics.Matrix;
import android.graphics.Rect;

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
}
