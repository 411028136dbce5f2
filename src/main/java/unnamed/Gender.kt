package unnamed

/**
 * The driver's gender as the SDK's core helper holds it; the crash report's driver info sends its
 * ordinal. The first commit names none of its values.
 */
enum class Gender
