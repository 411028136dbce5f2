package unnamed;

import kotlinx.serialization.KSerializer;

public final class InsuranceVehiclesCardCompanion {
    public final KSerializer serializer() {
        return InsuranceVehiclesCardSerializer.INSTANCE;
    }
}
