package androidx.camera.camera2.internal;

import android.util.Range;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceSizeDefinition;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** Hands the project's camera code the package-private members of CameraX's camera2 internal package. */
public final class Camera2InternalBridge {
    private Camera2InternalBridge() {
    }

    /** ZoomControl's zoom on Android R and above, by the camera's zoom-ratio range. */
    public static Object androidRZoom(androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat characteristics) {
        return new AndroidRZoomImpl(characteristics);
    }

    /** ZoomControl's zoom by crop region, for cameras without a zoom-ratio range. */
    public static Object cropRegionZoom(androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat characteristics) {
        return new CropRegionZoomImpl(characteristics);
    }

    public static float maxZoom(Object zoomImpl) {
        return ((ZoomControl.ZoomImpl) zoomImpl).getMaxZoom();
    }

    public static float minZoom(Object zoomImpl) {
        return ((ZoomControl.ZoomImpl) zoomImpl).getMinZoom();
    }

    /** ZoomControl's current zoom state over the given range. */
    public static androidx.camera.core.ZoomState zoomState(float maxZoom, float minZoom) {
        return new ZoomStateImpl(maxZoom, minZoom);
    }

    /** Sets the zoom state to ZoomControl's default ratio, as ZoomControl starts it. */
    public static void resetZoomRatio(androidx.camera.core.ZoomState zoomState) {
        ((ZoomStateImpl) zoomState).setZoomRatio(ZoomControl.DEFAULT_ZOOM_RATIO);
    }

    /** Hands a capture result to the zoom implementation, as ZoomControl's capture-result listener does. */
    public static void onZoomCaptureResult(Object zoomImpl, android.hardware.camera2.TotalCaptureResult result) {
        ((ZoomControl.ZoomImpl) zoomImpl).onCaptureResult(result);
    }

    public static SurfaceSizeDefinition surfaceSizeDefinition(SupportedSurfaceCombination combination) {
        return combination.mSurfaceSizeDefinition;
    }

    public static SurfaceSizeDefinition updatedSurfaceSizeDefinition(SupportedSurfaceCombination combination, int format) {
        return combination.getUpdatedSurfaceSizeDefinitionByFormat(format);
    }

    public static SupportedSurfaceCombination.FeatureSettings featureSettings(int cameraMode, boolean hasVideoCapture, int requiredMaxBitDepth, boolean isPreviewStabilizationOn, boolean isUltraHdrOn, boolean isHighSpeedOn, boolean isFeatureComboInvocation, boolean requiresFeatureComboQuery, Range<Integer> targetFpsRange, boolean isStrictFpsRequired) {
        return SupportedSurfaceCombination.FeatureSettings.of(cameraMode, hasVideoCapture, requiredMaxBitDepth, isPreviewStabilizationOn, isUltraHdrOn, isHighSpeedOn, isFeatureComboInvocation, requiresFeatureComboQuery, targetFpsRange, isStrictFpsRequired);
    }

    public static boolean checkSupported(SupportedSurfaceCombination combination, SupportedSurfaceCombination.FeatureSettings featureSettings, List<SurfaceConfig> surfaceConfigs) {
        return combination.checkSupported(featureSettings, surfaceConfigs, Collections.emptyMap(), Collections.emptyList(), Collections.emptyList());
    }

    public static Set<CameraCaptureCallback> captureCallbacks(Object cameraCaptureCallbackSet) {
        return ((Camera2CameraControlImpl.CameraCaptureCallbackSet) cameraCaptureCallbackSet).mCallbacks;
    }

    public static Map<CameraCaptureCallback, Executor> captureCallbackExecutors(Object cameraCaptureCallbackSet) {
        return ((Camera2CameraControlImpl.CameraCaptureCallbackSet) cameraCaptureCallbackSet).mCallbackExecutors;
    }

    public static long updateSessionConfigSynchronous(Camera2CameraControlImpl cameraControl) {
        return cameraControl.updateSessionConfigSynchronous();
    }

    public static String meteringRepeatingId(Object meteringRepeatingSession) {
        return Camera2CameraImpl.getMeteringRepeatingId((MeteringRepeatingSession) meteringRepeatingSession);
    }

    public static void updateCaptureSessionConfig(Object camera) {
        ((Camera2CameraImpl) camera).updateCaptureSessionConfig();
    }

    public static Executor executor(Camera2CameraControlImpl cameraControl) {
        return cameraControl.mExecutor;
    }

    public static void submitCaptureRequestsInternal(Camera2CameraControlImpl cameraControl, List<CaptureConfig> captureConfigs) {
        cameraControl.submitCaptureRequestsInternal(captureConfigs);
    }

    public static void cancelAfAeTrigger(Object focusMeteringControl, boolean cancelAfTrigger, boolean cancelAePrecaptureTrigger) {
        ((FocusMeteringControl) focusMeteringControl).cancelAfAeTrigger(cancelAfTrigger, cancelAePrecaptureTrigger);
    }

    public static void addCaptureResultListener(Object cameraControl, Camera2CameraControlImpl.CaptureResultListener listener) {
        ((Camera2CameraControlImpl) cameraControl).addCaptureResultListener(listener);
    }

    /** Wraps a platform capture callback as a CameraX one (CaptureCallbackContainer). */
    public static CameraCaptureCallback captureCallbackContainer(android.hardware.camera2.CameraCaptureSession.CaptureCallback callback) {
        return CaptureCallbackContainer.create(callback);
    }
}
