package unnamed

/** A duration in seconds as the app shows it ("02:05min"). */
object DurationFormat {

    @JvmStatic
    fun format(seconds: Long): String = DateUtils.formatDuration(seconds)
}
