package unnamed;

/**
 * The BLE tag screen's model (TagConnectionActivity.getViewModel): the tag the last scan found (null: none) and
 * whether the last association was taken; a delete's outcome is the pairing role's connectionResult.
 */
public class TagConnectionViewModel extends TagConnectionModel {
    public final EventBuffer<BleDevice> scanResult = new EventBuffer<>();
    public final EventBuffer<Boolean> associationResult = new EventBuffer<>();
}
