package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model variable of the vehicles screen's binding (ScreenBinding).
 */
public class BindingViewModel extends ViewModel {
}
