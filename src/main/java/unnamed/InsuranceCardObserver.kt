package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * A screen's view model that also follows the screen's lifecycle: the screen adds it as a
 * lifecycle observer when its view is made and removes it when the view goes.
 */
abstract class InsuranceCardObserver : ViewModel(), DefaultLifecycleObserver
