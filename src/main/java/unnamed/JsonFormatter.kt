package unnamed

/** Writes a value as JSON with the app's Gson. */
object JsonFormatter {
    @JvmStatic
    fun format(value: Any?): String = AppServices.getGson().toJson(value)
}
