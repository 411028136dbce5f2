package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.camera2.internal.SupportedSurfaceCombination;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.camera2.internal.compat.workaround.TargetAspectRatio;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceSizeDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One camera's surface combination table for the copy of Camera2DeviceSurfaceManager (Dispatcher
 * kind 4): CameraX's own SupportedSurfaceCombination, built by the library's manager from the same
 * context, camera id and CameraManagerCompat, with the members the copy reads handed on. The
 * library's manager supplies its own CamcorderProfileHelper in place of the shared profile helper.
 */
public final class CameraInfo {
    public final SupportedSurfaceCombination combination;
    public final String cameraId;
    public final int hardwareLevel;
    public final CameraCharacteristicsCompat characteristics;
    public final boolean supportsStreamSharing;
    public final DisplayInfoProvider displayInfo;
    public final TargetAspectRatio sizeDefaults;
    public final SizeCapabilities sizeCapabilities;
    public final ImageReaderWrapper readerWrapper;
    public SupportedConfigs supportedConfigs;

    public CameraInfo(Context context, String cameraId, CameraManagerCompat cameraManager, Object profileHelper) throws CameraUnavailableException {
        Camera2DeviceSurfaceManager manager = new Camera2DeviceSurfaceManager(context, cameraManager, Collections.singleton(cameraId));
        this.combination = (SupportedSurfaceCombination) ((Map) LibraryFields.get(manager, "mCameraSupportedSurfaceCombinationMap")).get(cameraId);
        this.cameraId = (String) LibraryFields.get(combination, "mCameraId");
        this.hardwareLevel = (Integer) LibraryFields.get(combination, "mHardwareLevel");
        this.characteristics = (CameraCharacteristicsCompat) LibraryFields.get(combination, "mCharacteristics");
        this.supportsStreamSharing = (Boolean) LibraryFields.get(combination, "mIsStreamUseCaseSupported");
        this.readerWrapper = new ImageReaderWrapper(characteristics);
        this.displayInfo = DisplayInfoProvider.getInstance(context);
        this.sizeDefaults = (TargetAspectRatio) LibraryFields.get(combination, "mTargetAspectRatio");
        this.sizeCapabilities = new SizeCapabilities(LibraryFields.get(LibraryFields.get(combination, "mResolutionCorrector"), "mExtraCroppingQuirk"));
    }

    /** The combination's surface size definition, generated anew. */
    public void computeSupportedConfigs() {
        LibraryFields.call(combination, "generateSurfaceSizeDefinition");
        SurfaceSizeDefinition definition = Camera2InternalBridge.surfaceSizeDefinition(combination);
        supportedConfigs = new SupportedConfigs(definition.getAnalysisSize(), definition.getS720pSizeMap(), definition.getPreviewSize(), definition.getS1440pSizeMap(), definition.getRecordSize(), definition.getMaximumSizeMap(), definition.getUltraMaximumSizeMap());
    }

    /** The size definition with the per-format maps filled for format; the preview size stays the one held here. */
    public SupportedConfigs getMaxSize(int format) {
        SurfaceSizeDefinition definition = Camera2InternalBridge.updatedSurfaceSizeDefinition(combination, format);
        supportedConfigs = new SupportedConfigs(definition.getAnalysisSize(), definition.getS720pSizeMap(), supportedConfigs.previewSize, definition.getS1440pSizeMap(), definition.getRecordSize(), definition.getMaximumSizeMap(), definition.getUltraMaximumSizeMap());
        return supportedConfigs;
    }

    /**
     * Whether some supported combination of the combination's table for this camera mode and
     * bit depth (no other feature on) holds all the given surfaces. The copy's size buckets are
     * the library's under their former names: s720p is S720P_16_9 and s1440p is S1440P_4_3.
     */
    public boolean isSurfaceCombinationSupported(SurfaceModeConfig modeConfig, List surfaceConfigs) {
        List<androidx.camera.core.impl.SurfaceConfig> configs = new ArrayList<>();
        for (SurfaceConfig config : (List<SurfaceConfig>) surfaceConfigs) {
            androidx.camera.core.impl.SurfaceConfig.ConfigSize size = config.configSize == ConfigSize.s720p ? androidx.camera.core.impl.SurfaceConfig.ConfigSize.S720P_16_9 : config.configSize == ConfigSize.s1440p ? androidx.camera.core.impl.SurfaceConfig.ConfigSize.S1440P_4_3 : androidx.camera.core.impl.SurfaceConfig.ConfigSize.valueOf(config.configSize.name());
            StreamUseCase streamUseCase = StreamUseCase.DEFAULT;
            for (StreamUseCase entry : StreamUseCase.values()) {
                if (entry.getValue() == config.streamUseCase) {
                    streamUseCase = entry;
                }
            }
            configs.add(androidx.camera.core.impl.SurfaceConfig.create(androidx.camera.core.impl.SurfaceConfig.ConfigType.valueOf(config.configType.name()), size, streamUseCase));
        }
        return Camera2InternalBridge.checkSupported(combination, Camera2InternalBridge.featureSettings(modeConfig.cameraMode, false, modeConfig.requiredMaxBitDepth, false, false, false, false, false, StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED, false), configs);
    }

    /** The ExtraCroppingQuirk held by the combination's ResolutionCorrector (null on other devices). */
    public static final class SizeCapabilities {
        public final Object quirk;

        public SizeCapabilities(Object quirk) {
            this.quirk = quirk;
        }
    }
}
