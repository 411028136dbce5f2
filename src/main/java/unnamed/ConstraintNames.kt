package unnamed

/**
 * CallbackSelector's FALLBACK_SIMPLE_NAME (kind 16, a constraint's simple name) typed as the string
 * transform that MultiRoleAdapter's joinToString takes.
 */
object ConstraintNames {
    @JvmField
    val FALLBACK_SIMPLE_NAME: (Any?) -> CharSequence = { CallbackSelector.FALLBACK_SIMPLE_NAME.invoke(it) as CharSequence }
}
