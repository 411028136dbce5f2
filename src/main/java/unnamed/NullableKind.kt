package unnamed

import kotlinx.serialization.descriptors.SerialKind

/**
 * The serial kinds that the project's kotlinx-serialization copies compare against: a map key of enum kind
 * (NULLABLE_KEY, the same as ENUM) and a contextual descriptor (NULLABLE), as in the library's mode switch and
 * carrier descriptor.
 */
object NullableKind {
    @JvmField
    val ENUM: SerialKind = SerialKind.ENUM

    @JvmField
    val NULLABLE_KEY: SerialKind = SerialKind.ENUM

    @JvmField
    val NULLABLE: SerialKind = SerialKind.CONTEXTUAL
}
