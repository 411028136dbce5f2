package unnamed

/** How a serial descriptor is written as JSON: an object, a list, a map, or a polymorphic object. */
enum class WriteMode {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ,
}
