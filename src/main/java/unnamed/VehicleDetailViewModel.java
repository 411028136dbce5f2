/*
 * Base view model for a vehicle detail screen. It gets its data repository from ServiceLocator and
 * registers vehicleLiveData as a source of refreshTrigger, using a TitleResolver bound to this
 * model. updateTitle picks a display title from the vehicle data and posts it to titleLiveData.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.privilia.bestdriver.data.model.VehicleData;
import com.targatelematics.targadrive.R;

public abstract class VehicleDetailViewModel extends NetworkViewModel {
    public final VehicleDataSyncManager repository;
    public String titleText;
    public final EventBuffer vehicleLiveData = new EventBuffer();
    public final EventBuffer titleLiveData = new EventBuffer();
    public final MultiModeLiveData refreshTrigger = new MultiModeLiveData(1);
    public final EventBuffer loadingState = new EventBuffer();
    public final EventBuffer errorState = new EventBuffer();

    public VehicleDetailViewModel() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Starts empty, and nothing in this class assigns it again.
        this.titleText = "";
        this.repository = ServiceLocator.getSecureStorage();
        TitleResolver titleResolver = new TitleResolver(this, 0);
        this.refreshTrigger.addSource(this.vehicleLiveData, new ObserverAdapter(13, titleResolver));
    }

    public void updateTitle(VehicleData vehicleData) {
        String string;
        Intrinsics.checkNotNullParameter(vehicleData, "data");
        EventBuffer eventBuffer = this.titleLiveData;
        String name = vehicleData.getName();
        // Priority order: a non-empty name wins. Otherwise "make model" is used when both are
        // non-empty. Otherwise a fallback built from resource labels is used.
        if (name == null || name.length() == 0) {
            String make = vehicleData.getDetails().getMake();
            String model;
            // Both parts must be non-empty. For example, make "Fiat" with model "" or null falls
            // to the label branch rather than producing "Fiat ".
            if (make != null && make.length() != 0 && (model = vehicleData.getDetails().getModel()) != null && model.length() != 0) {
                string = MessageFormatter.join(vehicleData.getDetails().getMake(), " ", vehicleData.getDetails().getModel());
            } else {
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                // Joins the year label and the make label, each followed by a space, so the result
                // ends with a trailing space.
                string = ServiceLocator.getRetryPolicy().getString(R.string.digital_glovebox_vehicle_year_label) + " " + ServiceLocator.getRetryPolicy().getString(R.string.digital_glovebox_vehicle_make_label) + " ";
            }
        } else {
            String name2 = vehicleData.getName();
            // The name is read a second time here, and it is already known to be non-empty.
            Intrinsics.checkNotNull(name2);
            string = name2;
        }
        eventBuffer.postValue(string);
    }
}
