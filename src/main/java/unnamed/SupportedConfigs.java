package unnamed;

import android.util.Size;

import java.util.Map;

/**
 * A camera's size bounds for each ConfigSize bucket (CameraX's surface size definition): single
 * sizes for VGA, preview and record, per image format maps for 720p, 1440p, maximum and
 * ultra-maximum.
 */
public final class SupportedConfigs {
    public final Size analysisSize;
    public final Map smallSizeMap;
    public final Size previewSize;
    public final Map mediumSizeMap;
    public final Size recordSize;
    public final Map maximumSizeMap;
    public final Map ultraMaximumSizeMap;

    public SupportedConfigs(Size analysisSize, Map smallSizeMap, Size previewSize, Map mediumSizeMap, Size recordSize, Map maximumSizeMap, Map ultraMaximumSizeMap) {
        this.analysisSize = analysisSize;
        this.smallSizeMap = smallSizeMap;
        this.previewSize = previewSize;
        this.mediumSizeMap = mediumSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
    }
}
