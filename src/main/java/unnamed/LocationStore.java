package unnamed;

import java.util.ArrayList;

/**
 * The Bluetooth device events of one trip, in the order they were recorded. The collector that
 * owns it (PermissionStateHolder kind 1) adds and copies them under its lock.
 */
public final class LocationStore {
    public final ArrayList<BtEventItem> btEvents = new ArrayList<>();
}
