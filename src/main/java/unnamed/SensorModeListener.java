/*
 * Combines SensorEventHandler and ModeController into one type with no members of its own.
 */
package unnamed;

public interface SensorModeListener extends SensorEventHandler, ModeController {
}
