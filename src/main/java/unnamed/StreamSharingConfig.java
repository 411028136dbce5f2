package unnamed;

import androidx.camera.core.streamsharing.StreamSharingBridge;

/** A stream-sharing use case's options (CameraX's StreamSharingConfig): the capture types of the use cases it shares. */
public interface StreamSharingConfig extends UseCaseSettings {
    CaptureKey CAPTURE_TYPES = UseCaseOptionsHolder.keyOf(StreamSharingBridge.captureTypesOption());
}
