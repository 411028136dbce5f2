/*
 * Single-method callback interface that is handed each DrvLocation update.
 */
package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

public interface LocationListener2 {
    void onLocationUpdate(DrvLocation drvLocation);
}
