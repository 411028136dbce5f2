package unnamed

/** The send action's name for isBlank: empty or only whitespace. */
fun CharSequence.isBlankText(): Boolean = isBlank()
