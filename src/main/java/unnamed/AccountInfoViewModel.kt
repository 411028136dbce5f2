package unnamed

import androidx.lifecycle.ViewModel

/**
 * View model of the account info screen; the screen holds no state of its own.
 */
class AccountInfoViewModel : ViewModel()
