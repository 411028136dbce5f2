package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The last-location card's view model: LastLocationFragment takes it from its own store and hands
 * it to the card's binding.
 */
public class LastLocationViewModel extends ViewModel {
}
