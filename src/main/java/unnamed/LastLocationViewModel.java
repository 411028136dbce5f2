package unnamed;

import android.net.Uri;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.privilia.core.driving.helpers.BaseTripData;
import com.privilia.intsdk.model.data.DrvLocation;

/**
 * The last-location card's view model: LastLocationFragment takes it from its own store and hands
 * it to the card's binding. The location is where the last stored trip ended (titleFlow, none before a trip); a tap
 * on the card's bottom bar asks for the maps link that navigates there (updatesFlow).
 */
public class LastLocationViewModel extends ViewModel {
    public final MutableLiveData<ViewModelFactory> titleFlow = new MutableLiveData<>();
    public final MutableLiveData<Uri> updatesFlow = new MutableLiveData<>();

    public LastLocationViewModel() {
        BaseTripData last = null;
        for (BaseTripData trip : AppServices.getTripStorageRepo().getAllTrips()) {
            if (trip.getEndDrvLocation() != null && (last == null || trip.getEndTime() > last.getEndTime())) {
                last = trip;
            }
        }
        if (last != null) {
            DrvLocation end = last.getEndDrvLocation();
            titleFlow.setValue(new ViewModelFactory(new LatLng(end.lat, end.lon), last.getEndTime(), last.getType()));
        }
    }

    public void navigate() {
        ViewModelFactory location = titleFlow.getValue();
        if (location != null) {
            updatesFlow.setValue(Uri.parse("google.navigation:q=" + location.latLng.latitude + "," + location.latLng.longitude));
        }
    }
}
