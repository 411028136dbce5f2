package unnamed;

/**
 * Companion of AssociatedVehicle; nothing calls a member through it.
 */
public final class AssociatedVehicleCompanion {
}
