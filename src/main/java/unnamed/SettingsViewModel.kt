package unnamed

import androidx.lifecycle.ViewModel

/** The settings screen's view model, scoped to the screen (its switches read and write storage directly). */
class SettingsViewModel : ViewModel()
