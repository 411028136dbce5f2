package unnamed;

/**
 * What a Visualizer reads the live recording level through: the recording screen it draws for.
 */
public interface LevelCallback {
}
