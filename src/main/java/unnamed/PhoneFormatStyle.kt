package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The phone number formats (NATIONAL...) the phone formatters take: libphonenumber's. */
typealias PhoneFormatStyle = PhoneNumberUtil.PhoneNumberFormat
