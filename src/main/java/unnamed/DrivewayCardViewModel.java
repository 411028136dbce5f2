package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model variable of the driveway card's binding (MoreTripsNeededBinding).
 */
public class DrivewayCardViewModel extends ViewModel {
}
