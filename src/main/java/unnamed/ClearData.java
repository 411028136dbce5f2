package unnamed;

/**
 * A service that holds data of the signed-in driver and can drop it (ServiceLocator.clearLazyData).
 */
public interface ClearData {
    void clear();
}
