package unnamed;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.params.DynamicRangeConversions;
import androidx.camera.core.DynamicRange;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Mapper utility for extracting camera capabilities from {@link
 * android.hardware.camera2.CameraCharacteristics}.
 */
public abstract class CameraCharacteristicsMapper {

    /**
     * Extracts a {@link DynamicRange} from the given {@link CameraCharacteristicsCompat}.
     *
     * <p>Reads the {@link
     * android.hardware.camera2.CameraCharacteristics#REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE}
     * key and maps it to a DynamicRange value object.
     *
     * @param characteristics the camera characteristics to read from
     * @return a DynamicRange, or null if the characteristic is not available
     */
    public static DynamicRange extractDynamicRangeProfile(
            CameraCharacteristicsCompat characteristics) {
        // A device that reports no recommended ten-bit profile gives null here, and the method
        // returns null.
        Long profileValue =
                (Long) characteristics.get(
                        CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (profileValue != null) {
            // The boxed profile value is converted through DynamicRangeConversions.
            return DynamicRangeConversions.profileToDynamicRange(profileValue);
        }
        return null;
    }
}
