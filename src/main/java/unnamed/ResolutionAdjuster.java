/*
 * Works out the target size a camera output should use. It swaps width and height when the target
 * rotation relative to the sensor is a quarter turn.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class ResolutionAdjuster {
    public final int sensorRotation;
    public final int lensFacing;
    public final Rational targetRatio;
    public final boolean isWide;

    public ResolutionAdjuster(CameraSensorInfo cameraSensor, Rational targetRatio) {
        this.sensorRotation = cameraSensor.getSensorRotation();
        this.lensFacing = cameraSensor.getLensFacing();
        this.targetRatio = targetRatio;
        // A null ratio counts as wide; otherwise wide means numerator at least denominator, so
        // 16/9 is wide and 9/16 is not.
        this.isWide = targetRatio == null || targetRatio.getNumerator() >= targetRatio.getDenominator();
    }

    public final Size adjustSize(OptionsProvider optionsProvider) {
        // Rotation defaults to 0 when the option is absent.
        int targetRotation = ((Integer) optionsProvider.retrieveOption(OptionsProvider.ROTATION_OPTION, 0)).intValue();
        Size targetSize = (Size) optionsProvider.retrieveOption(OptionsProvider.TARGET_SIZE_OPTION, null);
        // Without a target size the method returns null unchanged.
        if (targetSize != null) {
            int relativeRotation = AppUtils.getRelativeImageRotation(AppUtils.surfaceRotationToDegrees(targetRotation), 1 == this.lensFacing, this.sensorRotation);
            // Example: a 640x480 target with relative rotation 90 or 270 becomes 480x640; 0 or 180
            // keeps it.
            if (relativeRotation == 90 || relativeRotation == 270) {
                targetSize = new Size(targetSize.getHeight(), targetSize.getWidth());
            }
        }
        return targetSize;
    }
}
