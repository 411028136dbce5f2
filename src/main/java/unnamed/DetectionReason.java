package unnamed;

/**
 * Why a trip's vehicle was identified (VehicleIdentificationLog's detection_reason). The code names no reason, so
 * none is listed here; the serializer reads and writes a reason by its name.
 */
public enum DetectionReason {
    ;

    public static final DetectionReasonCompanion Companion = new DetectionReasonCompanion();
}
