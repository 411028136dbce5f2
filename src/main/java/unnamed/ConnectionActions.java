package unnamed;

/**
 * What the car-connection dialogs ask of the car awareness feature: show the pending connection, record the
 * driver's answer for a vehicle (a position in the vehicle list, -1 for none) and clear the dialogs.
 */
public interface ConnectionActions extends ToggleHandler {
    boolean hasPendingConnection();

    void showConnectionDialog();

    void showSelectedConnectionDialog(int position);

    void confirmForVehicle(int position);

    void rejectForVehicle(int position);

    void markUndetermined();

    void markConnectionShown();

    void dismissDialogs();

    void clearConnectionUi();

    @Override
    default void enable(int position) {
        confirmForVehicle(position);
    }

    @Override
    default void disable(int position) {
        rejectForVehicle(position);
    }
}
