package unnamed;

/**
 * A device scan that a button starts (ClickHandler4 kind 19) and a posted task releases (DispatchTask kind 16).
 */
public interface ScanController {
    void start();

    void release();
}
