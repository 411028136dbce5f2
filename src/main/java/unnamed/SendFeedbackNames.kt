package unnamed

/**
 * DeviceUtils.formatPhoneNumber for a number that may be missing (SendFeedbackClickListener formats the stored
 * driver's cell number, null when no driver settings are stored): a missing number stays missing.
 */
fun DeviceUtils.formatPhoneNumber(s: String?, numberFormat: PhoneNumberFormat): String? =
    if (s == null) null else formatPhoneNumber(s, numberFormat)

/** The client a response parser was made for (SendFeedbackClickListener posts the feedback through it). */
val ResponseParser.handler: ApiClient2 get() = client
