package unnamed;

/**
 * A driving event reported by a BLE tag: braking, acceleration or cornering.
 */
public abstract class DrivingEvent {
}
