package unnamed

// The avatar settings screen's names for the shared avatar picker and the progress helper (their members under
// the screen's names are in com.privilia.main_activity.tabs.settings.SettingsAvatarNames.kt).

/** The shared avatar picker (AvatarFieldRenderer.instance), which handles the camera, gallery and crop results. */
typealias AvatarResultHandler = AvatarFieldRenderer

/** The screens' progress helper: Dispatcher's kind 17 (Dispatcher(activity)), as TripDetailMapFragment names it. */
typealias ProgressDialogHelper = Dispatcher
