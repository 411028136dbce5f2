package unnamed

/** The phone number formats (NATIONAL...) that DeviceUtils.formatPhoneNumber takes: the project's own enum. */
typealias PhoneFormatStyle = PhoneNumberFormat
