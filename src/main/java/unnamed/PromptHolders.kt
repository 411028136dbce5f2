package unnamed

import android.app.Dialog

/** The notification-permission prompt of the main screen (MainActivityPromptHandler builds its dialog). */
class NotificationPromptHolder

/** The Wi-Fi prompt; keeps its shown dialog. */
class WifiPromptHolder {
    @JvmField
    var dialog: Dialog? = null
}

/** The airplane-mode prompt: its fix button opens the airplane-mode (or connectivity) settings. */
class AirplaneModePrompt : SettingsHost

/** The unsupported-Android-version prompt. */
class UnsupportedOsPrompt

/** The app-lock explanation prompt. */
class AppLockPromptHolder
