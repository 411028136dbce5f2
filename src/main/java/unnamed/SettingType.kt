package unnamed

/** The device settings that the compliance checks look at. */
typealias SettingType = DeviceRestrictionType
