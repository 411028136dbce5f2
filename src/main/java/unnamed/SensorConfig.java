package unnamed;

/**
 * The optional sampling setup a sensor listener is registered with.
 */
public interface SensorConfig {
}
