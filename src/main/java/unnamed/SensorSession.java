package unnamed;

/**
 * The sensor session a SensorLocationSource holds; it declares the field and never opens one.
 */
public final class SensorSession {
}
