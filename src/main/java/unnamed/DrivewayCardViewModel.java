package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model variable of the driveway card's binding (DrivewayCardBinding2).
 */
public class DrivewayCardViewModel extends ViewModel {
}
