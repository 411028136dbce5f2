/*
 * Describes one camera output surface by internal format type, size class and stream use case.
 * transformSurfaceConfig classifies a concrete format code and size against a SupportedConfigs
 * table by comparing pixel areas. The remaining methods give value equality over all three fields.
 */
package unnamed;

import android.util.Size;

public final class SurfaceConfig {
    public final ConfigSize configSize;
    public final ImageFormat configType;
    public final long streamUseCase;

    /**
     * configType and configSize must be non-null or a NullPointerException names the field;
     * streamUseCase may be any long.
     */
    public SurfaceConfig(ImageFormat configType, ConfigSize configSize, long streamUseCase) {
        if (configType == null) {
            throw new NullPointerException("Null configType");
        }
        this.configType = configType;
        if (configSize == null) {
            throw new NullPointerException("Null configSize");
        }
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
    }

    /**
     * Uses 0 as the stream use case.
     */
    public static SurfaceConfig create(ImageFormat configType, ConfigSize configSize) {
        return new SurfaceConfig(configType, configSize, 0L);
    }

    public static SurfaceConfig transformSurfaceConfig(int i, int i2, Size size, SupportedConfigs supportedConfigs) {
        ConfigSize surfaceConfigSize;
        // Format codes map as 35 to YUV, 256 to JPEG and 32 to RAW; every other code becomes PRIV.
        ImageFormat imageFormatToInternalConfigType = i2 == 35 ? ImageFormat.YUV : i2 == 256 ? ImageFormat.JPEG : i2 == 32 ? ImageFormat.RAW : ImageFormat.PRIV;
        surfaceConfigSize = ConfigSize.NOT_SUPPORT;
        int areaSize = SizeUtils.getArea(size);
        // When i is 1, only two size classes are possible: area at most the small size for this
        // format gives s720p, at most the medium size gives s1440p, and anything larger stays
        // NOT_SUPPORT.
        if (i == 1) {
            Integer numValueOf = i2;
            if (areaSize <= SizeUtils.getArea((Size) supportedConfigs.smallSizeMap.get(numValueOf))) {
                surfaceConfigSize = ConfigSize.s720p;
            } else {
                Integer numValueOf2 = i2;
                if (areaSize <= SizeUtils.getArea((Size) supportedConfigs.mediumSizeMap.get(numValueOf2))) {
                    surfaceConfigSize = ConfigSize.s1440p;
                }
            }
        } else {
            // Otherwise classes are tried smallest first and the first bound that fits wins.
            // Example: 1280×720 (921600) against an analysis size of 640×480 (307200) and a
            // preview size of 1920×1080 (2073600) gives PREVIEW.
            if (areaSize <= SizeUtils.getArea(supportedConfigs.analysisSize)) {
                surfaceConfigSize = ConfigSize.VGA;
            } else if (areaSize <= SizeUtils.getArea(supportedConfigs.previewSize)) {
                surfaceConfigSize = ConfigSize.PREVIEW;
            } else if (areaSize <= SizeUtils.getArea(supportedConfigs.recordSize)) {
                surfaceConfigSize = ConfigSize.RECORD;
            } else {
                Integer numValueOf3 = i2;
                if (areaSize <= SizeUtils.getArea((Size) supportedConfigs.maximumSizeMap.get(numValueOf3))) {
                    surfaceConfigSize = ConfigSize.MAXIMUM;
                } else {
                    Integer numValueOf4 = i2;
                    // The ultra-maximum size is optional per format; with no entry, an area above
                    // MAXIMUM stays NOT_SUPPORT.
                    Size size2 = (Size) supportedConfigs.ultraMaximumSizeMap.get(numValueOf4);
                    if (size2 != null) {
                        int width = size2.getWidth();
                        int height = size2.getHeight();
                        if (areaSize <= width * height) {
                            surfaceConfigSize = ConfigSize.ULTRA_MAXIMUM;
                        }
                    }
                }
            }
        }
        return create(imageFormatToInternalConfigType, surfaceConfigSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceConfig) {
            SurfaceConfig other = (SurfaceConfig) obj;
            return this.configType.equals(other.configType) && this.configSize.equals(other.configSize) && this.streamUseCase == other.streamUseCase;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.streamUseCase;
        // Same 1000003 mixing as value-class hashes. The long streamUseCase is folded to an int by
        // XORing its high and low 32 bits.
        return ((((this.configType.hashCode() ^ 1000003) * 1000003) ^ this.configSize.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceConfig{configType=");
        sb.append(this.configType);
        sb.append(", configSize=");
        sb.append(this.configSize);
        sb.append(", streamUseCase=");
        return Strings.finishToString(sb, this.streamUseCase, "}");
    }
}
