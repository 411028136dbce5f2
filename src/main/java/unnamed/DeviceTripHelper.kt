package unnamed

/**
 * The name several files give BatteryUtils: its trip-file reader kind (TripDataLoader), its
 * text-direction role (ConnectionNotifier) and its device-state helpers (process exit reasons).
 */
typealias DeviceTripHelper = BatteryUtils
