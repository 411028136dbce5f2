package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Pair;
import android.util.Size;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.camera2.internal.SupportedSurfaceCombination;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.camera2.internal.compat.workaround.TargetAspectRatio;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.SurfaceCombination;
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
            configs.add(toLibrary(config));
        }
        return Camera2InternalBridge.checkSupported(combination, Camera2InternalBridge.featureSettings(modeConfig.cameraMode, false, modeConfig.requiredMaxBitDepth, false, false, false, false, false, StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED, false), configs);
    }

    /**
     * The surface configs of one size combination, attached surfaces first, then each new use case
     * in priority order with its size, and the lowest maximum frame rate among the new surfaces
     * (starting from fpsCeiling). The maps, when given, record which attached surface or use case
     * each config index stands for.
     */
    public Pair resolveConfigs(int cameraMode, List attachedSurfaces, List sizes, List newConfigs, List order, int fpsCeiling, Map attachedMap, Map configMap) {
        List<SurfaceConfig> configs = new ArrayList<>();
        for (AttachedSurfaceInfo attached : (List<AttachedSurfaceInfo>) attachedSurfaces) {
            configs.add(fromLibrary(attached.getSurfaceConfig()));
            if (attachedMap != null) {
                attachedMap.put(configs.size() - 1, attached);
            }
        }
        for (int i = 0; i < sizes.size(); i++) {
            Size size = (Size) sizes.get(i);
            UseCaseSettings useCase = (UseCaseSettings) newConfigs.get((Integer) order.get(i));
            int format = useCase.getInputFormat();
            configs.add(SurfaceConfig.transformSurfaceConfig(cameraMode, format, size, getMaxSize(format)));
            if (configMap != null) {
                configMap.put(configs.size() - 1, useCase);
            }
            fpsCeiling = Math.min(fpsCeiling, maxFrameRate(format, size));
        }
        return new Pair<>(configs, fpsCeiling);
    }

    /**
     * The surfaces ordered as the first stream-use-case combination of this camera that holds them
     * all, each with its stream use case; null when none does, or when the mode is not the default
     * 8-bit one (stream use cases apply to that mode only).
     */
    public List findStreamConfigs(SurfaceModeConfig modeConfig, List surfaceConfigs) {
        if (modeConfig.cameraMode != 0 || modeConfig.requiredMaxBitDepth != 8) {
            return null;
        }
        List<androidx.camera.core.impl.SurfaceConfig> configs = new ArrayList<>();
        for (SurfaceConfig config : (List<SurfaceConfig>) surfaceConfigs) {
            configs.add(toLibrary(config));
        }
        for (SurfaceCombination streamCombination : (List<SurfaceCombination>) LibraryFields.get(combination, "mSurfaceCombinationsStreamUseCase")) {
            List<androidx.camera.core.impl.SurfaceConfig> ordered = streamCombination.getOrderedSupportedSurfaceConfigList(configs);
            if (ordered != null) {
                List<SurfaceConfig> result = new ArrayList<>();
                for (androidx.camera.core.impl.SurfaceConfig config : ordered) {
                    result.add(fromLibrary(config));
                }
                return result;
            }
        }
        return null;
    }

    /** The highest frame rate the camera gives for the format and size; 0 when it can't say. */
    private int maxFrameRate(int format, Size size) {
        try {
            return (int) (1E09 / ((StreamConfigurationMap) characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)).getOutputMinFrameDuration(format, size));
        } catch (Exception e) {
            return 0;
        }
    }

    private static androidx.camera.core.impl.SurfaceConfig toLibrary(SurfaceConfig config) {
        androidx.camera.core.impl.SurfaceConfig.ConfigSize size = config.configSize == ConfigSize.s720p ? androidx.camera.core.impl.SurfaceConfig.ConfigSize.S720P_16_9 : config.configSize == ConfigSize.s1440p ? androidx.camera.core.impl.SurfaceConfig.ConfigSize.S1440P_4_3 : androidx.camera.core.impl.SurfaceConfig.ConfigSize.valueOf(config.configSize.name());
        StreamUseCase streamUseCase = StreamUseCase.DEFAULT;
        for (StreamUseCase entry : StreamUseCase.values()) {
            if (entry.getValue() == config.streamUseCase) {
                streamUseCase = entry;
            }
        }
        return androidx.camera.core.impl.SurfaceConfig.create(androidx.camera.core.impl.SurfaceConfig.ConfigType.valueOf(config.configType.name()), size, streamUseCase);
    }

    /** The library's config in the copy's terms; S720P_16_9 and S1440P_4_3 are the copy's s720p and s1440p. */
    private static SurfaceConfig fromLibrary(androidx.camera.core.impl.SurfaceConfig config) {
        androidx.camera.core.impl.SurfaceConfig.ConfigSize size = config.getConfigSize();
        ConfigSize copySize = size == androidx.camera.core.impl.SurfaceConfig.ConfigSize.S720P_16_9 ? ConfigSize.s720p : size == androidx.camera.core.impl.SurfaceConfig.ConfigSize.S1440P_4_3 ? ConfigSize.s1440p : ConfigSize.valueOf(size.name());
        return new SurfaceConfig(ImageFormat.valueOf(config.getConfigType().name()), copySize, config.getStreamUseCase().getValue());
    }

    /** The ExtraCroppingQuirk held by the combination's ResolutionCorrector (null on other devices). */
    public static final class SizeCapabilities {
        public final Object quirk;

        public SizeCapabilities(Object quirk) {
            this.quirk = quirk;
        }
    }
}
