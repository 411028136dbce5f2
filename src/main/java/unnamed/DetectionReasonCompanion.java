package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

/** DetectionReason's companion: its serializer, which goes by the reason's name. */
public final class DetectionReasonCompanion {
    private static final KSerializer<DetectionReason> SERIALIZER =
            new EnumSerializer<>("com.targatelematics.shared.features.vehicle_identification.DetectionReason", DetectionReason.values());

    public final KSerializer serializer() {
        return SERIALIZER;
    }
}
