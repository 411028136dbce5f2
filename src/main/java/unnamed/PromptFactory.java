package unnamed;

import android.content.Context;

/**
 * Builds a device controller from a context, three identifying strings and two managers.
 */
public interface PromptFactory {

   DeviceController create(Context context, String id, String name, String address, GeoTripManager notifier, BleTagManager tagManager);
}
