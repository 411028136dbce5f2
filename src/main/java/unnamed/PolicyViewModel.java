package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The policy details screen's view model: PolicyDetailsFragment takes it from its own store and
 * hands it to the screen's binding.
 */
public class PolicyViewModel extends ViewModel {
}
