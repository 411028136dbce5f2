package unnamed

/**
 * The clear-text end icon of a text field (its click clears the field): material's package-private
 * ClearTextEndIconDelegate, which Kotlin outside its package can name only as Any. Its members come from
 * com.google.android.material.textfield's EndIconDelegateMembers.kt.
 */
typealias ClearTextIconController = Any
