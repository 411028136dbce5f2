package unnamed

/** One record of a list answer (TypedHolder type 21), as the server sends it. */
class DriverRecord(
    val id: String?,
    val name: String?,
    val title: String?,
    val description: String?,
    val type: String?,
    val data: Any?
)
