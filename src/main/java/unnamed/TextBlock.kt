package unnamed

/** Kotlin's trimIndent under the name DeviceUtils' serial-name check calls it by. */
object TextBlock {
    @JvmStatic
    fun trim(text: String): String = text.trimIndent()
}
