package unnamed;

import java.util.ArrayList;

/** The BLE tags of the vehicle shown (devices) and the list that shows them (adapter). */
public final class TagManager {
    public final ArrayList<TagDevice> devices = new ArrayList<>();
    public DeviceListAdapter adapter;
}
