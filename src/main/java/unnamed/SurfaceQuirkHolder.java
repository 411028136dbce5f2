package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

/**
 * Holds a CameraX device quirk of this device, or null, in {@code value}; kind 25 is the extra-cropping quirk that
 * DisplayInfoProvider asks for the verified PRIV surface size.
 */
public final class SurfaceQuirkHolder {
    public final int kind;
    public final Object value;

    public SurfaceQuirkHolder(int kind) {
        this.kind = kind;
        this.value = kind == 25 ? DeviceQuirks.get(ExtraCroppingQuirk.class) : null;
    }
}
