package unnamed

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc

/** MultiRoleAdapter.release's binder session: the project's RemoteProxy, as BinderSession2 is made. */
typealias BaseBinderProxy = RemoteProxy
typealias SessionBinderProxy = BinderSession2

/** MultiRoleAdapter.matchesPattern's description: libphonenumber's number description. */
typealias PatternDesc = PhoneNumberDesc

/** The description's national number pattern, the one matchesPattern compiles. */
val PhoneNumberDesc.pattern: String get() = nationalNumberPattern
