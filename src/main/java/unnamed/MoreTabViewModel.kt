package unnamed

import androidx.lifecycle.ViewModel

/**
 * View model of the more tab; the tab holds no state of its own.
 */
class MoreTabViewModel : ViewModel()
