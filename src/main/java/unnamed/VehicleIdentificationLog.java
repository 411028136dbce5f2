/*
 * Serializable record of a detected vehicle id, the reason for the detection and a list of
 * vehicles, with value equality and text. The static block prepares per-field child serializers.
 * The four-argument constructor builds an instance from decoded fields, checking a presence
 * bitmask before assigning them.
 */
package unnamed;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.List;

@ProvidedBy
public final class VehicleIdentificationLog {

    public static final VehicleIdentificationLogCompanion Companion;

    /**
     * Holds one entry per field: index 0 for detectedVehicleId is left null, index 1 serializes
     * detectionReason and index 2 the vehicle list.
     */
    public static final KSerializer[] childSerializers;

    public final String detectedVehicleId;

    public final DetectionReason detectionReason;

    /**
     * May be null when given to the three-argument constructor, which checks only the other two
     * parameters.
     */
    public final List vehicles;

    public VehicleIdentificationLog(String detectedVehicleId, DetectionReason detectionReason, List vehicles) {
        Intrinsics.checkNotNullParameter(detectedVehicleId, "detectedVehicleId");
        Intrinsics.checkNotNullParameter(detectionReason, "detectionReason");
        this.detectedVehicleId = detectedVehicleId;
        this.detectionReason = detectionReason;
        this.vehicles = vehicles;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        else if (!(object instanceof VehicleIdentificationLog)) return false;
        VehicleIdentificationLog other = (VehicleIdentificationLog) object;
        // detectionReason is compared by reference, and the other two fields with null-aware
        // equality.
        if (!Intrinsics.areEqual(this.detectedVehicleId, other.detectedVehicleId)) return false;
        else if (this.detectionReason != other.detectionReason) return false;
        else if (!Intrinsics.areEqual(this.vehicles, other.vehicles)) return false;
        else return true;
    }

    @Override
    public final int hashCode() {
        int hash = detectedVehicleId.hashCode();
        hash *= 31;
        hash += detectionReason.hashCode();
        hash *= 31;
        hash += vehicles.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "VehicleIdentificationLog(detectedVehicleId=" + detectedVehicleId
                + ", detectionReason="
                + detectionReason
                + ", vehicles="
                + vehicles
                + ")";
    }

    static {
        Companion = new VehicleIdentificationLogCompanion();
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = null;
        DetectionReasonCompanion companion = DetectionReason.Companion;
        KSerializer serializer = companion.serializer();
        serializers[1] = serializer;
        VehicleSerializer vehicleSerializer = VehicleSerializer.INSTANCE;
        // vehicles is encoded as an ArrayList whose elements are handled by VehicleSerializer.
        ArrayListSerializer config = new ArrayListSerializer(vehicleSerializer);
        serializers[2] = config;
        childSerializers = serializers;
    }

    public VehicleIdentificationLog(int seen, String detectedVehicleId, DetectionReason detectionReason, List vehicles) {
        super();
        // seen is a bitmask of the fields present in the serialized form
        if (3 != (seen & 3)) {
            AppUtils3.throwMissingFields(seen, 3, VehicleIdentificationLogSerializer.descriptor);
            // If throwMissingFields returns, throw null raises NullPointerException, so this path
            // never reaches the assignments.
            throw null;
        }
        this.detectedVehicleId = detectedVehicleId;
        this.detectionReason = detectionReason;
        // Bit 4 marks vehicles as present; without it the field defaults to a new empty list, so
        // seen = 3 gives an empty list.
        if ((seen & 4) == 0) {
            this.vehicles = new ArrayList();
        } else {
            this.vehicles = vehicles;
        }
    }
}
