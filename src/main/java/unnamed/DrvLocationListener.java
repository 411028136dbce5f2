/*
 * A callback that receives one DrvLocation per call to onLocation.
 */
package unnamed;

import com.privilia.intsdk.model.data.DrvLocation;

public interface DrvLocationListener {
    void onLocation(DrvLocation drvLocation);
}
