package unnamed

/** Moves a file between the app's storage folders (DeviceUtils.moveFile). */
typealias FileMover = DeviceUtils
