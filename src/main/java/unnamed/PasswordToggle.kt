package unnamed

/**
 * The password toggle end icon of a text field (its click masks or unmasks the text): material's package-private
 * PasswordToggleEndIconDelegate, which Kotlin outside its package can name only as Any. Its members come from
 * com.google.android.material.textfield's EndIconDelegateMembers.kt.
 */
typealias PasswordToggle = Any
